// Stand-in for Forge's CombinedInvWrapper, written for this mod's stand-in host: several handlers
// seen as one, their slots one after another.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable[] handlers;

    public CombinedInvWrapper(IItemHandlerModifiable... handlers) {
        this.handlers = handlers;
    }

    @Override
    public int getSlots() {
        int slots = 0;
        for (IItemHandlerModifiable handler : handlers) {
            slots += handler.getSlots();
        }
        return slots;
    }

    /** The handler that holds a combined slot; slot is then made local to it by localSlot. */
    private IItemHandlerModifiable handlerFor(int slot) {
        for (IItemHandlerModifiable handler : handlers) {
            if (slot < handler.getSlots()) {
                return handler;
            }
            slot -= handler.getSlots();
        }
        throw new IndexOutOfBoundsException("Slot " + slot + " past the combined handlers");
    }

    private int localSlot(int slot) {
        for (IItemHandlerModifiable handler : handlers) {
            if (slot < handler.getSlots()) {
                return slot;
            }
            slot -= handler.getSlots();
        }
        return slot;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        handlerFor(slot).setStackInSlot(localSlot(slot), stack);
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return handlerFor(slot).getStackInSlot(localSlot(slot));
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return handlerFor(slot).insertItem(localSlot(slot), stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return handlerFor(slot).extractItem(localSlot(slot), amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return handlerFor(slot).getSlotLimit(localSlot(slot));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return handlerFor(slot).isItemValid(localSlot(slot), stack);
    }
}
