/*
 * Opens a crafting terminal on a chest and checks the grid cells, the result slot, fill and clear
 * requests, and where grid items go on close. The open helper builds the world, runs ten ticks and
 * casts the player's open menu. The other helpers read that menu by slot index; the assertions
 * show that index 0 is the first grid cell and index 9 is the result. Clicks are screen
 * coordinates, so each test depends on the screen layout.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** The crafting terminal's grid, result and their rules. */
class CraftingTerminalTest {
    private final Game game = new Game();

    /** Opens a crafting terminal on a chest at 0 64 2 holding the given puts ("oak_log 1"). */
    private CraftingStorageTerminalMenu open(String... puts) {
        game.run("chest 0 64 2");
        for (String put : puts) {
            game.run("put 0 64 2 " + put);
        }
        game.run("place create_storage_terminal:crafting_storage_terminal 0 64 1 north", "use 0 64 1", "tick 10");
        return (CraftingStorageTerminalMenu) game.minecraft.serverPlayer.f_36096_;
    }

    private ItemStack slot(CraftingStorageTerminalMenu menu, int index) {
        return menu.f_38839_.get(index).m_7993_();
    }

    private static void assertStack(Object item, int count, ItemStack stack) {
        assertEquals(item, stack.m_41720_(), stack.toString());
        assertEquals(count, stack.m_41613_(), stack.toString());
    }

    @Test
    void craftsPlanksFromAStoredLog() {
        CraftingStorageTerminalMenu menu = open("oak_log 1", "honey_bottle 4");
        String screen = game.screen();
        assertTrue(screen.contains("Crafting") && screen.contains("Result") && screen.contains("Clear"), screen);
        game.run("click 360 80", "click 100 83 ctrl"); // row 1 is Oak Log
        // One stored log in cell 0 makes the result show 4 planks; clicking the result at 396 140
        // carries them off and uses up the log.
        assertStack(Items.OAK_LOG, 1, slot(menu, 0));
        assertStack(Items.OAK_PLANKS, 4, slot(menu, 9));
        game.run("click 396 140");
        assertStack(Items.OAK_PLANKS, 4, menu.m_142621_());
        assertTrue(slot(menu, 0).m_41619_());
    }

    @Test
    void fillMovesOneMatchingItemIntoAValidCell() {
        CraftingStorageTerminalMenu menu = open("oak_log 5", "honey_bottle 1");
        var player = game.minecraft.serverPlayer;
        // Each fill moves one item from storage. Two logs go into cell 0 and leave 3 of the 5
        // stored; a honey bottle is refused because the cell holds logs, and index 9, the result,
        // takes nothing.
        menu.handleFillCraftingSlot(player, 0, new ItemStack(Items.OAK_LOG, 1));
        menu.handleFillCraftingSlot(player, 0, new ItemStack(Items.OAK_LOG, 1));
        menu.handleFillCraftingSlot(player, 0, new ItemStack(Items.HONEY_BOTTLE, 1));
        menu.handleFillCraftingSlot(player, 9, new ItemStack(Items.OAK_LOG, 1));
        assertStack(Items.OAK_LOG, 2, slot(menu, 0));
        assertStack(Items.OAK_LOG, 3, game.storage(0, 64, 2).getStackInSlot(0));
        assertStack(Items.HONEY_BOTTLE, 1, game.storage(0, 64, 2).getStackInSlot(1));
    }

    @Test
    void shiftClickOnResultCraftsWhileTheResultFits() {
        CraftingStorageTerminalMenu menu = open("oak_log 1", "honey_bottle 8");
        var player = game.minecraft.serverPlayer;
        for (int cell = 0; cell < 8; cell++) {
            // cell / 2 puts two bottles into each of cells 0 to 3, eight in all.
            menu.handleFillCraftingSlot(player, cell / 2, new ItemStack(Items.HONEY_BOTTLE, 1));
        }
        // Shift-clicking the result crafts twice from the eight bottles, giving 2 honey blocks;
        // the 8 empty bottles go back into storage beside the untouched log, and grid and result
        // end empty.
        game.run("click 396 140 shift");
        assertStack(Items.HONEY_BLOCK, 2, player.m_150109_().m_8020_(0));
        IItemHandler storage = game.storage(0, 64, 2);
        assertStack(Items.OAK_LOG, 1, storage.getStackInSlot(0));
        assertStack(Items.GLASS_BOTTLE, 8, storage.getStackInSlot(1));
        assertTrue(storage.getStackInSlot(2).m_41619_() && slot(menu, 0).m_41619_() && slot(menu, 9).m_41619_());

        // A full inventory: the 4 planks do not fit, nothing is crafted.
        game.run("give diamond_sword 36", "click 360 80", "click 100 83 ctrl");
        // The click is still handled, yet nothing is crafted: the direct call on index 9 yields an
        // empty stack, the log stays and the 4 planks remain.
        assertTrue(game.run("click 396 140 shift").contains("Clicked"));
        assertTrue(menu.m_7648_(player, 9).m_41619_());
        assertStack(Items.OAK_LOG, 1, slot(menu, 0));
        assertStack(Items.OAK_PLANKS, 4, slot(menu, 9));
    }

    @Test
    void clearAndCloseReturnTheGrid() {
        CraftingStorageTerminalMenu menu = open("oak_log 1");
        // With one item stored, a ctrl-click on row 0 at 100 70 moves the log into the grid; the
        // click at 380 160 is Clear, which returns it to storage.
        game.run("click 100 70 ctrl", "click 380 160");
        assertTrue(slot(menu, 0).m_41619_() && slot(menu, 9).m_41619_());
        assertStack(Items.OAK_LOG, 1, game.storage(0, 64, 2).getStackInSlot(0));
        // Closing the menu with the log in the grid also puts the log back into storage.
        game.run("click 100 70 ctrl", "close");
        assertStack(Items.OAK_LOG, 1, game.storage(0, 64, 2).getStackInSlot(0));

        // Storage and inventory full: the log falls to the ground.
        game.run("use 0 64 1", "tick 10", "click 100 70 ctrl", "put 0 64 2 cobblestone 1728", "give diamond_sword 36", "close");
        // Starts from the empty stack so a missing drop fails the assertion; the loop keeps the
        // last item entity found.
        ItemStack dropped = ItemStack.f_41583_;
        for (Entity entity : game.minecraft.serverLevel.entities()) {
            if (entity instanceof ItemEntity item) {
                dropped = item.getItem();
            }
        }
        assertStack(Items.OAK_LOG, 1, dropped);
    }

    @Test
    void gridAndInventoryClicks() {
        CraftingStorageTerminalMenu menu = open("oak_log 1");
        // The log makes 4 planks in the result; the double-click at 160 250 picks up the 2 given
        // planks.
        game.run("click 100 70 ctrl", "give oak_planks 2", "dblclick 160 250");
        // The double-click leaves the 4 planks of the result slot alone.
        assertStack(Items.OAK_PLANKS, 2, menu.m_142621_());
        assertStack(Items.OAK_PLANKS, 4, slot(menu, 9));
        // Putting the planks back down and then shift-clicking cell 0 at 360 80 moves the log to
        // inventory index 8 and empties the result with it.
        game.run("click 160 250", "click 360 80 shift");
        assertTrue(slot(menu, 0).m_41619_() && slot(menu, 9).m_41619_());
        assertStack(Items.OAK_LOG, 1, game.minecraft.serverPlayer.m_150109_().m_8020_(8));
    }
}
