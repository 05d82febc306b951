// Stand-in for Minecraft's Item, written for this mod's stand-in host.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps only a stack size and a crafting remainder; Minecraft's Item also reads durability, rarity
 * and more from its properties.
 */
public class Item implements ItemLike {
    private final int maxStackSize;
    private final Item craftRemainder;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.craftRemainder = properties.craftRemainder;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** What a crafting recipe leaves in the grid in place of this item, or null. */
    public Item getCraftingRemainingItem() {
        return craftRemainder;
    }

    public Component getDescription() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_("item." + id.getNamespace() + "." + id.getPath());
    }

    public static class Properties {
        private int maxStackSize = 64;
        private Item craftRemainder;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties craftRemainder(Item craftRemainder) {
            this.craftRemainder = craftRemainder;
            return this;
        }
    }
}
