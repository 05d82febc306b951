// Stand-in for Minecraft's RecipeType, written for this mod's stand-in host.
package net.minecraft.world.item.crafting;

public final class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>();

    private RecipeType() {
    }
}
