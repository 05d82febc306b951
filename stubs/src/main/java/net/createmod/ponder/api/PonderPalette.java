// Stand-in for Ponder's PonderPalette, written for this mod's stand-in host.
package net.createmod.ponder.api;

import java.util.Locale;

/** Colours of Ponder outlines. Only the values the mod uses. */
public enum PonderPalette {
    OUTPUT,
    GREEN;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
