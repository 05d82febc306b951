// Stand-in for Minecraft's Recipe, written for this mod's stand-in host.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean matches(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    RecipeType<?> getType();

    /** What stays behind in each slot: an item's crafting remainder, else nothing. */
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(container.getContainerSize(), ItemStack.f_41583_);
        for (int slot = 0; slot < remaining.size(); slot++) {
            Item item = container.m_8020_(slot).m_41720_();
            if (item != null && item.getCraftingRemainingItem() != null) {
                remaining.set(slot, new ItemStack(item.getCraftingRemainingItem()));
            }
        }
        return remaining;
    }
}
