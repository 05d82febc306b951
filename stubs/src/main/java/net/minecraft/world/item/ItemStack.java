// Stand-in for Minecraft's ItemStack, written for this mod's stand-in host: an item, a count and an
// optional tag, which here holds only a custom name.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private static final String CUSTOM_NAME = "Name";

    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack split(int amount) {
        if (m_41619_() || amount <= 0) {
            return f_41583_;
        }
        ItemStack taken = m_41777_();
        taken.m_41764_(Math.min(amount, m_41613_()));
        m_41774_(taken.m_41613_());
        return taken;
    }

    public int m_41741_() {
        return item == null ? 64 : item.getMaxStackSize();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /**
     * Takes a plain string, stored under a top-level Name key and read back as literal text;
     * Minecraft takes a Component and stores it as JSON under display.Name.
     */
    public ItemStack setHoverName(String name) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        tag.putString(CUSTOM_NAME, name);
        return this;
    }

    public Component m_41786_() {
        return tag != null && tag.contains(CUSTOM_NAME) ? Component.m_237113_(tag.getString(CUSTOM_NAME)) : item.getDescription();
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.m_41720_() == second.m_41720_() && Objects.equals(first.tag, second.tag);
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : m_41613_() + " " + m_41786_().getString();
    }
}
