// Stand-in for Minecraft's Component, written for this mod's stand-in host: a literal text or a
// translation key, read through the lang files.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public String getString() {
        return translatable ? Language.get(text) : text;
    }

    /** The translation key, or null for a literal text. */
    public String key() {
        return translatable ? text : null;
    }

    public String raw() {
        return text;
    }

    public static Component of(String raw, boolean translatable) {
        return new Component(raw, translatable);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Component component && text.equals(component.text) && translatable == component.translatable;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}
