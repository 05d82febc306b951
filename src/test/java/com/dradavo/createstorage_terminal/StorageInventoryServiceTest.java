/*
 * Unit tests of StorageInventoryService on plain ItemStackHandlers and on a
 * PlayerMainInventoryWrapper over a new Inventory, without starting a Game. The handler helper
 * makes one slot per given stack and fills them in order, so each test's slot numbers match its
 * argument list.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dradavo.createstorage_terminal.content.PlayerMainInventoryWrapper;
import com.dradavo.createstorage_terminal.content.StorageInventoryService;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;
import java.util.List;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class StorageInventoryServiceTest {
    private static final ItemStack STICKS = new ItemStack(Items.STICK, 3);

    private static ItemStack cobble(int count) {
        return new ItemStack(Items.COBBLESTONE, count);
    }

    private static ItemStackHandler handler(ItemStack... stacks) {
        ItemStackHandler handler = new ItemStackHandler(stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            handler.setStackInSlot(i, stacks[i].m_41777_());
        }
        return handler;
    }

    @Test
    void listItemsMergesByItemAndTagInFirstSeenOrder() {
        // The two plain cobblestone stacks merge into one entry of 10 + 20 = 30 in first place,
        // sticks come second, the renamed cobblestone gets its own third entry, and the empty slot
        // adds none.
        List<StorageItemEntry> entries = StorageInventoryService.listItems(
                handler(cobble(10), STICKS, cobble(5).setHoverName("Rock"), ItemStack.f_41583_, cobble(20)));
        assertEquals(30, entries.get(0).totalCount());
        assertEquals(Items.STICK, entries.get(1).displayStack().m_41720_());
        assertEquals("Rock", entries.get(2).displayStack().m_41786_().getString());
    }

    @Test
    void insertStackTopsUpMatchingSlotAndReturnsRest() {
        ItemStackHandler target = handler(STICKS, cobble(60), ItemStack.f_41583_);
        // Slot 1 takes 4 to reach 64, the empty slot 2 takes 64, and 70 − 4 − 64 = 2 come back;
        // the stick slot takes none.
        assertEquals(2, StorageInventoryService.insertStack(target, cobble(70), false).m_41613_());
        assertEquals(64, target.getStackInSlot(1).m_41613_());
        assertEquals(64, target.getStackInSlot(2).m_41613_());
    }

    @Test
    void depositAllLeavesWhatDoesNotFitInSource() {
        PlayerMainInventoryWrapper source = new PlayerMainInventoryWrapper(new Inventory(null));
        source.setStackInSlot(0, cobble(40));
        // The one-slot target has room for 64 − 50 = 14, so 14 is returned as moved and 40 − 14 =
        // 26 stay in the source.
        assertEquals(14, StorageInventoryService.depositAll(source, handler(cobble(50))));
        assertEquals(26, source.getStackInSlot(0).m_41613_());
    }

    @Test
    void extractMatchingIntoIsCappedByAmountAndRoom() {
        ItemStackHandler source = handler(cobble(64), cobble(64));
        PlayerMainInventoryWrapper player = new PlayerMainInventoryWrapper(new Inventory(null));
        // 70 of the 128 move into the player, 64 in slot 0 and 6 in slot 1. The second call is
        // capped by room, not by amount: the target slot holding 60 takes only 4.
        assertEquals(70, StorageInventoryService.extractMatchingInto(source, cobble(1), 70, player));
        assertEquals(6, player.getStackInSlot(1).m_41613_());
        assertEquals(4, StorageInventoryService.extractMatchingInto(source, cobble(1), 70, handler(cobble(60))));
    }

    @Test
    void extractMatchingJoinsSeveralSlots() {
        ItemStackHandler source = handler(cobble(5), STICKS, cobble(10));
        // 5 come from slot 0 and 7 from slot 2, with the sticks skipped, so 10 − 7 = 3 remain in
        // slot 2.
        assertEquals(12, StorageInventoryService.extractMatching(source, cobble(1), 12).m_41613_());
        assertEquals(3, source.getStackInSlot(2).m_41613_());
    }
}
