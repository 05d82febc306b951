// Stand-in for Minecraft's ClickType, written for this mod's stand-in host.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    PICKUP_ALL
}
