// Stand-in for Minecraft's RenderShape, written for this mod's stand-in host.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE,
    MODEL
}
