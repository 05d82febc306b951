// Stand-in for Minecraft's ShapelessRecipe, written for this mod's stand-in host: matches when the
// grid holds exactly these ingredients, one item each, anywhere.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(List<Item> ingredients, Item result, int count) implements CraftingRecipe {
    @Override
    public boolean matches(Container container, Level level) {
        List<Item> missing = new ArrayList<>(ingredients);
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (!stack.m_41619_() && !missing.remove(stack.m_41720_())) {
                return false;
            }
        }
        return missing.isEmpty();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return new ItemStack(result, count);
    }
}
