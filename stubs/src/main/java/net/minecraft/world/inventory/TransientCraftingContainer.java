// Stand-in for Minecraft's TransientCraftingContainer, written for this mod's stand-in host: a
// crafting grid that tells its menu (m_6199_) of each change. m_8016_ tells nothing.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer {
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
    }

    @Override
    public void m_6596_() {
        menu.m_6199_(this);
    }
}
