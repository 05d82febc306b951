// Stand-in for Minecraft's ResultContainer, written for this mod's stand-in host: the one slot of
// a crafting result, with the recipe that made it.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer extends SimpleContainer {
    private Recipe<?> recipeUsed;

    public ResultContainer() {
        super(1);
    }

    public void m_6029_(Recipe<?> recipe) {
        this.recipeUsed = recipe;
    }

    public Recipe<?> getRecipeUsed() {
        return recipeUsed;
    }
}
