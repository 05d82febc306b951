// Stand-in for Minecraft's ResultContainer, written for this mod's stand-in host: the one slot of
// a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }

    /** There is no recipe book here to unlock the recipe in. */
    public void m_6029_(Recipe<?> recipe) {
    }
}
