// Stand-in for Minecraft's Inventory, written for this mod's stand-in host: the 36 main slots,
// hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** Adds as much of the stack as fits, onto matching stacks first; the stack keeps the rest. */
    public boolean add(ItemStack stack) {
        for (boolean matching : new boolean[] {true, false}) {
            for (int slot = 0; slot < getContainerSize() && !stack.m_41619_(); slot++) {
                ItemStack held = m_8020_(slot);
                if (matching && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    held.m_41769_(stack.split(Math.min(m_6893_(), held.m_41741_()) - held.m_41613_()).m_41613_());
                } else if (!matching && held.m_41619_()) {
                    m_6836_(slot, stack.split(Math.min(m_6893_(), stack.m_41741_())));
                }
            }
        }
        return stack.m_41619_();
    }

    /** Adds what fits and drops the rest at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
        f_35978_.m_36176_(stack, false);
    }
}
