// Stand-in for Minecraft's CollisionContext, written for this mod's stand-in host.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() { };
    }
}
