// Stand-in for Minecraft's Options, written for this mod's stand-in host.
package net.minecraft.client;

public class Options {
    /** E opens and closes the inventory. */
    public final KeyMapping f_92092_ = new KeyMapping(69);
}
