// Stand-in for Minecraft's TransientCraftingContainer, written for this mod's stand-in host: a
// crafting grid that tells its menu (m_6199_) when a slot is set or taken from. m_6596_ and
// m_8016_ tell nothing.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer extends SimpleContainer {
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = super.m_7407_(slot, amount);
        menu.m_6199_(this);
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        super.m_6836_(slot, stack);
        menu.m_6199_(this);
    }
}
