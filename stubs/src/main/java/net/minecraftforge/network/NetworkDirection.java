// Stand-in for Forge's NetworkDirection, written for this mod's stand-in host.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
