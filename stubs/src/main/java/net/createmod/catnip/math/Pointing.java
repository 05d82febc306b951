// Stand-in for Create's catnip Pointing, written for this mod's stand-in host.
package net.createmod.catnip.math;

import java.util.Locale;

/** The way a Ponder control hint points. Only the value the mod uses. */
public enum Pointing {
    LEFT;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
