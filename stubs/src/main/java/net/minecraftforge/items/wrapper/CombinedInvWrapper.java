// Stand-in for Forge's CombinedInvWrapper, written for this mod's stand-in host: several handlers
// seen as one, their slots one after another.
package net.minecraftforge.items.wrapper;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable[] handlers;

    public CombinedInvWrapper(IItemHandlerModifiable... handlers) {
        this.handlers = handlers;
    }

    @Override
    public int getSlots() {
        // Slots are counted again on each call, where Forge's wrapper counts them once when built.
        int slots = 0;
        for (IItemHandlerModifiable handler : handlers) {
            slots += handler.getSlots();
        }
        return slots;
    }

    /** Calls the handler that holds a combined slot, with the slot made local to it. */
    private <R> R on(int slot, BiFunction<IItemHandlerModifiable, Integer, R> call) {
        for (IItemHandlerModifiable handler : handlers) {
            if (slot < handler.getSlots()) {
                return call.apply(handler, slot);
            }
            slot -= handler.getSlots();
        }
        // A slot past every handler throws here, while Forge's wrapper sends it to an empty
        // handler, so a read gives an empty stack instead.
        throw new IndexOutOfBoundsException("Slot " + slot + " past the combined handlers");
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        on(slot, (handler, local) -> {
            handler.setStackInSlot(local, stack);
            return null;
        });
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return on(slot, IItemHandlerModifiable::getStackInSlot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return on(slot, (handler, local) -> handler.insertItem(local, stack, simulate));
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return on(slot, (handler, local) -> handler.extractItem(local, amount, simulate));
    }

    @Override
    public int getSlotLimit(int slot) {
        return on(slot, IItemHandlerModifiable::getSlotLimit);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return on(slot, (handler, local) -> handler.isItemValid(local, stack));
    }
}
