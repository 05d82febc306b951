// Stand-in for Minecraft's SimpleContainer, written for this mod's stand-in host: a fixed row of
// stacks. Setting a slot or taking from it marks the container changed.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = NonNullList.withSize(size, ItemStack.f_41583_);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack held = items.get(slot);
        if (held.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = held.split(amount);
        if (held.m_41619_()) {
            items.set(slot, ItemStack.f_41583_);
        }
        m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack held = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return held;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // No count cap here; Minecraft's setItem trims the stack to the container's maximum.
        items.set(slot, stack);
        m_6596_();
    }

    /**
     * Empty here; Minecraft's SimpleContainer tells its listeners of the change.
     */
    @Override
    public void m_6596_() {
    }
}
