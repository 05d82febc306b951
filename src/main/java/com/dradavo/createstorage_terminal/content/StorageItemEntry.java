/*
 * Pairs a display stack with a full item count and writes them to a FriendlyByteBuf in the order
 * read expects: stack, then count. The constructor copies the stack and caps its shown size at the
 * smaller of totalCount and the item's max stack. Example: a total of 500 of a 64-stack item shows
 * 64 while totalCount stays 500.
 */
package com.dradavo.createstorage_terminal.content;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public record StorageItemEntry(ItemStack displayStack, int totalCount) {
    public StorageItemEntry {
        displayStack = displayStack.m_41777_();
        displayStack.m_41764_(Math.min(totalCount, displayStack.m_41741_()));
    }

    public boolean matches(ItemStack stack) {
        return ItemStack.m_150942_(this.displayStack, stack);
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.m_130055_(this.displayStack);
        buffer.m_130130_(this.totalCount);
    }

    public static StorageItemEntry read(FriendlyByteBuf buffer) {
        return new StorageItemEntry(buffer.m_130267_(), buffer.m_130242_());
    }
}
