/*
 * Map key that identifies a stack by its Item instance and its tag, used by
 * StorageInventoryService.listItems to merge slots. The tag is stored through m_6426_ when the key
 * is made, so equals and hashCode work on the key's own tag object. Two keys are equal when they
 * hold the same Item and equal tags; a null tag equals only another null tag.
 */
package com.dradavo.createstorage_terminal.content;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

final class StorageItemKey {
    private final Item item;
    private final CompoundTag tag;

    private StorageItemKey(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag == null ? null : tag.m_6426_();
    }

    static StorageItemKey of(ItemStack stack) {
        return new StorageItemKey(stack.m_41720_(), stack.m_41783_());
    }

    boolean matches(ItemStack stack) {
        // Builds a probe stack from the stored item and tag and compares it using the same
        // ItemStack.m_150942_ test the service uses.
        ItemStack probe = new ItemStack(this.item);
        if (this.tag != null) {
            probe.m_41751_(this.tag.m_6426_());
        }
        return ItemStack.m_150942_(probe, stack);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageItemKey key)) {
            return false;
        }
        return this.item == key.item && Objects.equals(this.tag, key.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.item, this.tag);
    }
}
