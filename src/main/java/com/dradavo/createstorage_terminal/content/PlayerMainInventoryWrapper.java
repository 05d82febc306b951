/*
 * Presents the first 36 slots of a player Inventory as a Forge IItemHandlerModifiable, so
 * StorageInventoryService can insert into and extract from them like any other handler. Each
 * method checks the index first and throws IndexOutOfBoundsException outside 0-35. Writes go
 * straight to the inventory and mark it changed. Slot limits come from the inventory's own limit.
 */
package com.dradavo.createstorage_terminal.content;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class PlayerMainInventoryWrapper implements IItemHandlerModifiable {
    /**
     * Fixed size; getSlots never asks the inventory.
     */
    private static final int MAIN_INVENTORY_SIZE = 36;

    private final Inventory inventory;

    public PlayerMainInventoryWrapper(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        validateSlot(slot);
        this.inventory.m_6836_(slot, stack);
        this.inventory.m_6596_();
    }

    @Override
    public int getSlots() {
        return MAIN_INVENTORY_SIZE;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        validateSlot(slot);
        return this.inventory.m_8020_(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        validateSlot(slot);
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }

        ItemStack existing = this.inventory.m_8020_(slot);
        // The cap is the smaller of the inventory limit and the item's own max stack size.
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (existing.m_41619_()) {
            int toMove = Math.min(limit, stack.m_41613_());
            if (!simulate) {
                // A copy sized to toMove is stored, so the caller's stack is never changed.
                ItemStack inserted = stack.m_41777_();
                inserted.m_41764_(toMove);
                this.inventory.m_6836_(slot, inserted);
                this.inventory.m_6596_();
            }
            return remainder(stack, toMove);
        }

        // A different item in the slot refuses the whole stack, returning the input as passed.
        if (!ItemStack.m_150942_(existing, stack)) {
            return stack;
        }

        // Example: limit 64 with 50 held leaves space 14, so inserting 20 moves 14 and returns a
        // copy holding 6.
        int space = Math.min(limit, existing.m_41741_()) - existing.m_41613_();
        if (space <= 0) {
            return stack;
        }

        int toMove = Math.min(space, stack.m_41613_());
        if (!simulate) {
            existing.m_41769_(toMove);
            this.inventory.m_6596_();
        }
        return remainder(stack, toMove);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        validateSlot(slot);
        if (amount <= 0) {
            return ItemStack.f_41583_;
        }

        ItemStack existing = this.inventory.m_8020_(slot);
        if (existing.m_41619_()) {
            return ItemStack.f_41583_;
        }

        // Extraction is capped at what the slot holds, and the returned copy has that size even on
        // a simulated call.
        int toExtract = Math.min(amount, existing.m_41613_());
        ItemStack extracted = existing.m_41777_();
        extracted.m_41764_(toExtract);
        if (!simulate) {
            existing.m_41774_(toExtract);
            // Once the shrunk stack is empty, the slot is reset to f_41583_.
            if (existing.m_41619_()) {
                this.inventory.m_6836_(slot, ItemStack.f_41583_);
            }
            this.inventory.m_6596_();
        }
        return extracted;
    }

    @Override
    public int getSlotLimit(int slot) {
        validateSlot(slot);
        return this.inventory.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        validateSlot(slot);
        return true;
    }

    private static ItemStack remainder(ItemStack original, int moved) {
        // Returns f_41583_ when everything moved; otherwise it returns a copy reduced by moved and
        // never changes original.
        if (moved >= original.m_41613_()) {
            return ItemStack.f_41583_;
        }

        ItemStack remainder = original.m_41777_();
        remainder.m_41774_(moved);
        return remainder;
    }

    private static void validateSlot(int slot) {
        if (slot < 0 || slot >= MAIN_INVENTORY_SIZE) {
            throw new IndexOutOfBoundsException("Slot " + slot + " outside main player inventory");
        }
    }
}
