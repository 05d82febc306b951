/*
 * Static helpers over Forge IItemHandlers that summarise contents, count matches and move stacks
 * between handlers. Matching uses ItemStack.m_150942_, except listItems, which groups by
 * StorageItemKey. depositAll and extractMatchingInto simulate first, extract only what the target
 * accepted, and push any real shortfall back into the source. extractMatching extracts for real
 * without simulating.
 */
package com.dradavo.createstorage_terminal.content;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public final class StorageInventoryService {
    private StorageInventoryService() {
    }

    /**
     * Merges all slots into one entry per StorageItemKey, kept in first-seen slot order by
     * LinkedHashMap. Example: slots of 64, 10 and 30 of the same item and tag give one entry with
     * a total of 104.
     */
    public static List<StorageItemEntry> listItems(IItemHandler handler) {
        Map<StorageItemKey, MutableEntry> combined = new LinkedHashMap<>();
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (stack.m_41619_()) {
                continue;
            }

            StorageItemKey key = StorageItemKey.of(stack);
            // The first slot's stack is copied for display; later slots only add their sizes to
            // the total.
            combined.computeIfAbsent(key, ignored -> new MutableEntry(stack.m_41777_()))
                    .add(stack.m_41613_());
        }

        List<StorageItemEntry> entries = new ArrayList<>();
        for (MutableEntry entry : combined.values()) {
            entries.add(entry.toEntry());
        }
        return entries;
    }

    public static int countUsedSlots(IItemHandler handler) {
        int used = 0;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            if (!handler.getStackInSlot(slot).m_41619_()) {
                used++;
            }
        }
        return used;
    }

    /**
     * Sums stack sizes over every non-empty slot that matches prototype.
     */
    public static int countMatching(IItemHandler handler, ItemStack prototype) {
        int total = 0;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.m_41619_() && ItemStack.m_150942_(stack, prototype)) {
                total += stack.m_41613_();
            }
        }
        return total;
    }

    /**
     * Offers a copy of input to each slot in order, passing on whatever each slot leaves, and
     * stops once nothing remains. Returns the leftover, or f_41583_ when everything fit; input
     * itself is never handed to the target.
     */
    public static ItemStack insertStack(IItemHandler target, ItemStack input, boolean simulate) {
        if (input.m_41619_()) {
            return ItemStack.f_41583_;
        }

        ItemStack remaining = input.m_41777_();
        for (int slot = 0; slot < target.getSlots() && !remaining.m_41619_(); slot++) {
            remaining = target.insertItem(slot, remaining, simulate);
        }
        return remaining;
    }

    public static int depositAll(IItemHandler source, IItemHandler target) {
        int moved = 0;
        for (int slot = 0; slot < source.getSlots(); slot++) {
            // Integer.MAX_VALUE asks for the whole slot, and simulating keeps the items in the
            // source until the target's room is known.
            ItemStack available = source.extractItem(slot, Integer.MAX_VALUE, true);
            if (available.m_41619_()) {
                continue;
            }

            ItemStack simulatedLeftover = insertStack(target, available, true);
            // Example: 40 available with 15 left over in simulation, so only 25 are really
            // extracted.
            int accepted = available.m_41613_() - simulatedLeftover.m_41613_();
            if (accepted <= 0) {
                continue;
            }

            ItemStack extracted = source.extractItem(slot, accepted, false);
            ItemStack actualLeftover = insertStack(target, extracted, false);
            int movedNow = extracted.m_41613_() - actualLeftover.m_41613_();
            moved += movedNow;
            if (!actualLeftover.m_41619_()) {
                // If the real insert takes less than the simulation, the rest goes back into the
                // source; only movedNow counts toward the total.
                insertStack(source, actualLeftover, false);
            }
        }
        return moved;
    }

    /**
     * Works like depositAll, but only for stacks matching prototype and stopping after amount
     * items. An empty prototype or an amount of 0 or less returns 0. remainingAmount drops only by
     * what really arrived, so a shortfall lets later slots make it up.
     */
    public static int extractMatchingInto(IItemHandler source, ItemStack prototype, int amount,
            IItemHandler destination) {
        if (prototype.m_41619_() || amount <= 0) {
            return 0;
        }

        int moved = 0;
        int remainingAmount = amount;
        for (int slot = 0; slot < source.getSlots() && remainingAmount > 0; slot++) {
            ItemStack inSlot = source.getStackInSlot(slot);
            if (inSlot.m_41619_() || !ItemStack.m_150942_(inSlot, prototype)) {
                continue;
            }

            ItemStack simulatedExtract = source.extractItem(slot, Math.min(remainingAmount, inSlot.m_41613_()), true);
            if (simulatedExtract.m_41619_()) {
                continue;
            }

            ItemStack simulatedLeftover = insertStack(destination, simulatedExtract, true);
            int accepted = simulatedExtract.m_41613_() - simulatedLeftover.m_41613_();
            if (accepted <= 0) {
                continue;
            }

            ItemStack extracted = source.extractItem(slot, accepted, false);
            ItemStack actualLeftover = insertStack(destination, extracted, false);
            int movedNow = extracted.m_41613_() - actualLeftover.m_41613_();
            moved += movedNow;
            remainingAmount -= movedNow;
            if (!actualLeftover.m_41619_()) {
                insertStack(source, actualLeftover, false);
            }
        }
        return moved;
    }

    /**
     * Takes up to amount matching items from the source, slot by slot, and merges them into one
     * stack. Returns f_41583_ when nothing matched or the arguments are empty or non-positive.
     */
    public static ItemStack extractMatching(IItemHandler source, ItemStack prototype, int amount) {
        if (prototype.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }

        int remainingAmount = amount;
        ItemStack extracted = ItemStack.f_41583_;
        for (int slot = 0; slot < source.getSlots() && remainingAmount > 0; slot++) {
            ItemStack stack = source.getStackInSlot(slot);
            if (stack.m_41619_() || !ItemStack.m_150942_(stack, prototype)) {
                continue;
            }

            ItemStack taken = source.extractItem(slot, remainingAmount, false);
            if (taken.m_41619_()) {
                continue;
            }

            if (extracted.m_41619_()) {
                extracted = taken;
            } else {
                // Later takes are added onto the first taken stack; every take matched prototype.
                extracted.m_41769_(taken.m_41613_());
            }
            remainingAmount -= taken.m_41613_();
        }
        return extracted;
    }

    /**
     * Accumulator for listItems that keeps a display copy and a running total across slots.
     */
    private static final class MutableEntry {
        private final ItemStack displayStack;
        private int total;

        private MutableEntry(ItemStack displayStack) {
            this.displayStack = displayStack;
            // The display stack's own size is not used for counting; the quantity lives only in
            // total.
            this.displayStack.m_41764_(1);
        }

        private void add(int count) {
            this.total += count;
        }

        private StorageItemEntry toEntry() {
            return new StorageItemEntry(this.displayStack, this.total);
        }
    }
}
