// Stand-in for Minecraft's RecipeManager, written for this mod's stand-in host. It holds the
// stand-in's own few recipes.
package net.minecraft.world.item.crafting;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * A fixed list built in code; Minecraft's manager loads its recipes from data packs.
     */
    private final List<Recipe<?>> recipes = List.of(
            new ShapelessRecipe(List.of(Items.OAK_LOG), Items.OAK_PLANKS, 4),
            new ShapelessRecipe(Collections.nCopies(2, Items.OAK_PLANKS), Items.STICK, 4),
            new ShapelessRecipe(Collections.nCopies(4, Items.HONEY_BOTTLE), Items.HONEY_BLOCK, 1));

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.stream()
                .filter(recipe -> recipe.getType() == type)
                .map(recipe -> (T) recipe)
                .filter(recipe -> recipe.matches(container, level))
                .findFirst();
    }
}
