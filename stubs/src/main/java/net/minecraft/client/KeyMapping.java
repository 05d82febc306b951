// Stand-in for Minecraft's KeyMapping, written for this mod's stand-in host.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;

    public KeyMapping(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean m_90832_(int keyCode, int scanCode) {
        return this.keyCode == keyCode;
    }
}
