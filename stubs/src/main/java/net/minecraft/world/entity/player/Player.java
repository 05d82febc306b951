// Stand-in for Minecraft's Player, written for this mod's stand-in host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /** The open menu; null while none is open. */
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(level);
    }

    public Player(Level level, int id) {
        super(level, id);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * includeThrowerName is ignored here, and the dropped item gets no pickup delay or motion as
     * in Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity dropped = new ItemEntity(m_9236_(), position().f_82479_, position().f_82480_ + 1.3D, position().f_82481_, stack);
        m_9236_().addFreshEntity(dropped);
        return dropped;
    }
}
