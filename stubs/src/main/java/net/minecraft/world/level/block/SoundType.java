// Stand-in for Minecraft's SoundType, written for this mod's stand-in host: no sound is played.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56736_ = new SoundType();

    private SoundType() {
    }
}
