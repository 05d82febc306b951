// Stand-in for Forge's ItemStackHandler, written for this mod's stand-in host: a fixed row of
// slots, each holding up to 64 or the item's own stack limit.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    private final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks.get(slot);
        // Unlike Forge's ItemStackHandler, this stub never calls isItemValid here, so an override
        // of it does not limit insertion.
        if (stack.m_41619_() || !held.m_41619_() && !ItemStack.m_150942_(held, stack)) {
            return stack;
        }
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - held.m_41613_();
        int accepted = Math.max(0, Math.min(room, stack.m_41613_()));
        // Forge's handler calls onContentsChanged after each change; this stub has no such hook.
        if (!simulate && accepted > 0) {
            ItemStack grown = stack.m_41777_();
            grown.m_41764_(held.m_41613_() + accepted);
            stacks.set(slot, grown);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(accepted);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack held = stacks.get(slot);
        if (amount <= 0 || held.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack left = held.m_41777_();
        ItemStack taken = left.split(amount);
        if (!simulate) {
            stacks.set(slot, left.m_41619_() ? ItemStack.f_41583_ : left);
        }
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
