// Stand-in for Minecraft's RegistryAccess, written for this mod's stand-in host. The stand-in's
// recipes need nothing from it.
package net.minecraft.core;

public final class RegistryAccess {
    public static final RegistryAccess EMPTY = new RegistryAccess();

    private RegistryAccess() {
    }
}
