// Stand-in for Minecraft's InteractionResult, written for this mod's stand-in host.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS
}
