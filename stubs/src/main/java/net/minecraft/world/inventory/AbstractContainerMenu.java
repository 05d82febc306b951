// Stand-in for Minecraft's AbstractContainerMenu, written for this mod's stand-in host: the slots,
// the stack on the cursor, and the slot clicks a player makes.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /** Run by the server each tick; the host copies the slots to the client after it. */
    public void m_38946_() {
    }

    /**
     * Empty here; Minecraft's slotsChanged calls broadcastChanges.
     */
    public void m_6199_(net.minecraft.world.Container container) {
    }

    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    /** On close the server hands the cursor stack back to the player. */
    public void m_6877_(Player player) {
        // This stub always puts the stack back; Minecraft drops it instead when the player is dead
        // or has disconnected.
        if (player instanceof ServerPlayer && !carried.m_41619_()) {
            player.m_150109_().placeItemBackInInventory(carried);
            carried = ItemStack.f_41583_;
        }
    }

    /** Merges the stack into the slots start to end (exclusive), matching stacks first, then empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (boolean matching : new boolean[] {true, false}) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack held = slot.m_7993_();
                if (matching && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int added = Math.min(stack.m_41613_(), slot.getMaxStackSize(held) - held.m_41613_());
                    if (added > 0) {
                        held.m_41769_(stack.split(added).m_41613_());
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (!matching && held.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** A slot click as the client sends it: button 0 left, 1 right. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Slot -999, a click outside the window, fails here; Minecraft drops the cursor stack for
        // it.
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) {
                return;
            }
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && moved.m_41720_() == slot.m_7993_().m_41720_()) {
                moved = m_7648_(player, slotId);
            }
        } else if (type == ClickType.PICKUP_ALL) {
            pickUpAll(player);
        } else {
            // Swap, throw, clone and drag clicks also land here as pickups; Minecraft handles each
            // in its own way.
            pickUp(slot, button, player);
        }
    }

    private void pickUp(Slot slot, int button, Player player) {
        ItemStack held = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!held.m_41619_() && slot.m_8010_(player)) {
                ItemStack taken = slot.remove(button == 0 ? held.m_41613_() : (held.m_41613_() + 1) / 2);
                carried = taken;
                slot.m_142406_(player, taken);
            }
        } else if (slot.m_5857_(carried) && (held.m_41619_() || ItemStack.m_150942_(held, carried))) {
            int room = slot.getMaxStackSize(carried) - held.m_41613_();
            ItemStack placed = carried.split(Math.min(room, button == 0 ? carried.m_41613_() : 1));
            if (held.m_41619_()) {
                slot.m_5852_(placed);
            } else {
                held.m_41769_(placed.m_41613_());
                slot.m_6654_();
            }
        } else if (!held.m_41619_() && slot.m_8010_(player) && ItemStack.m_150942_(held, carried)) {
            if (carried.m_41613_() + held.m_41613_() <= carried.m_41741_()) {
                ItemStack taken = slot.remove(held.m_41613_());
                carried.m_41769_(taken.m_41613_());
                slot.m_142406_(player, taken);
            }
        } else if (slot.m_5857_(carried) && slot.m_8010_(player) && carried.m_41613_() <= slot.getMaxStackSize(carried)) {
            slot.m_5852_(carried);
            carried = held;
        }
        if (carried.m_41619_()) {
            carried = ItemStack.f_41583_;
        }
    }

    /** The second click of a double-click: gathers more of the cursor's item from the slots that allow it. */
    private void pickUpAll(Player player) {
        // One pass here; Minecraft makes two, passing over full stacks on the first.
        for (Slot slot : f_38839_) {
            int room = carried.m_41741_() - carried.m_41613_();
            ItemStack held = slot.m_7993_();
            if (carried.m_41619_() || room <= 0) {
                return;
            }
            if (!held.m_41619_() && ItemStack.m_150942_(held, carried) && slot.m_8010_(player) && m_5882_(carried, slot)) {
                ItemStack taken = slot.remove(Math.min(room, held.m_41613_()));
                carried.m_41769_(taken.m_41613_());
                slot.m_142406_(player, taken);
            }
        }
    }
}
