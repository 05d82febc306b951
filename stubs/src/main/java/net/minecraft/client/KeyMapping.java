// Stand-in for Minecraft's KeyMapping, written for this mod's stand-in host.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int keyCode;

    public KeyMapping(String name, int keyCode) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public boolean m_90832_(int keyCode, int scanCode) {
        return this.keyCode == keyCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
