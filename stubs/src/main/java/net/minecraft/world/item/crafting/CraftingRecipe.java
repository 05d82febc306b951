// Stand-in for Minecraft's CraftingRecipe, written for this mod's stand-in host.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;

public interface CraftingRecipe extends Recipe<Container> {
    @Override
    default RecipeType<?> getType() {
        return RecipeType.f_44107_;
    }
}
