/*
 * Drives the plain Storage Terminal through console commands, with a new Game per test, and checks
 * both the rendered screen text and the counts in the player's inventory and the chest at 0 64 2.
 * shown counts screen lines equal to a text, inInventory sums indices 0 to 35 by item, and stored
 * sums the chest's slots by item. Two tests skip the console and call TerminalStorageSnapshotCache
 * and ModNetwork directly, checking caching by tick and the position check on extract requests.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavo.createstorage_terminal.client.ClientTerminalData;
import com.dradavo.createstorage_terminal.client.StorageTerminalScreen;
import com.dradavo.createstorage_terminal.content.ExtractMode;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;
import com.dradavo.createstorage_terminal.content.StorageTerminalBlock;
import com.dradavo.createstorage_terminal.content.TerminalStorageSnapshotCache;
import com.dradavo.createstorage_terminal.network.ExtractItemPacket;
import com.dradavo.createstorage_terminal.network.ModNetwork;
import com.dradavo.createstorage_terminal.network.SyncTerminalItemsPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

/** The plain Storage Terminal, driven through the console. */
class StorageTerminalTest {

    // a chest at 0 64 2 (80 cobblestone over two slots, 5 oak logs), the extra commands, the terminal at 0 64 1 opened
    private static Game open(String... extra) {
        Game g = new Game();
        g.run("chest 0 64 2", "put 0 64 2 cobblestone 80", "put 0 64 2 oak_log 5");
        g.run(extra);
        g.run("place storage_terminal 0 64 1 north", "use 0 64 1", "tick 10");
        return g;
    }

    private static long shown(Game g, String text) {
        // Matches whole lines only, so "80" does not count a line such as "180" or a tooltip line
        // that merely contains it.
        return g.screen().lines().filter(text::equals).count();
    }

    private static int inInventory(Game g, Item item) {
        int total = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = g.minecraft.serverPlayer.m_150109_().m_8020_(i);
            total += stack.m_41720_() == item ? stack.m_41613_() : 0;
        }
        return total;
    }

    private static int stored(Game g, Item item) {
        IItemHandler chest = g.storage(0, 64, 2);
        int total = 0;
        for (int i = 0; i < chest.getSlots(); i++) {
            total += chest.getStackInSlot(i).m_41720_() == item ? chest.getStackInSlot(i).m_41613_() : 0;
        }
        return total;
    }

    @Test
    void placeFacesTheClickedFaceAndHugsTheBlockBehind() {
        Game g = new Game();
        String out = g.run("place storage_terminal 0 64 1 north", "place storage_terminal 3 64 1 up", "block 0 64 1", "block 3 64 1");
        // Facing north, the box spans z 9.5 to 16 against the z+1 face, where connectedStoragePos
        // finds 0 64 2; facing up, the box lies on y 0 to 6.5 and the storage is below it, at 3 63
        // 1.
        assertTrue(out.contains("[facing=north], shape box x 0.5 to 15.5, y 1.5 to 14.5, z 9.5 to 16"), out);
        assertTrue(out.contains("[facing=up], shape box x 0.5 to 15.5, y 0 to 6.5, z 1.5 to 14.5"), out);
        BlockPos north = new BlockPos(0, 64, 1);
        BlockPos up = new BlockPos(3, 64, 1);
        assertEquals(new BlockPos(0, 64, 2), StorageTerminalBlock.connectedStoragePos(north, g.minecraft.serverLevel.m_8055_(north)));
        assertEquals(new BlockPos(3, 63, 1), StorageTerminalBlock.connectedStoragePos(up, g.minecraft.serverLevel.m_8055_(up)));
    }

    @Test
    void openShowsStorageOrSaysNoneAndGreysDepositAll() {
        Game g = new Game();
        g.run("chest 0 64 2", "put 0 64 2 cobblestone 80", "put 0 64 2 oak_log 5", "place storage_terminal 0 64 1 north", "use 0 64 1");
        String screen = g.screen();
        assertTrue(screen.startsWith("Storage Terminal\n"), screen);
        // The 80 cobblestone take two slots (64 + 16) and the logs a third, so 3 of 27 slots are
        // used: 3 / 27 = 0.111, shown as 11%.
        assertTrue(screen.contains("\nChest\n11% - 3 / 27\n"), screen);
        // The two cobblestone slots merge into one row.
        assertEquals(1, shown(g, "Cobblestone"));
        // 5 64 1 has no storage behind or beside it; a sync kept for 0 64 1 is not shown there
        g.run("place storage_terminal 5 64 1 north", "use 5 64 1");
        // A sync addressed to 0 64 1 arrives while the screen for 5 64 1 is open; setting the same
        // screen again rebuilds it, and the no-storage message still shows, so the sync was not
        // applied here.
        ClientTerminalData.handleSync(new SyncTerminalItemsPacket(new BlockPos(0, 64, 1), true, Component.m_237113_("Chest"), 3, 27, List.of()));
        g.minecraft.setScreen(g.minecraft.f_91080_);
        assertEquals(2, shown(g, "No connected storage found."));
        // Placing a chest now does not refresh the open screen, so the click where Deposit All
        // sits leaves all 5 sticks in the inventory.
        g.run("chest 5 64 2", "give stick 5", "click 300 50");
        assertEquals(5, inInventory(g, Items.STICK));
    }

    @Test
    void fallsBackToANeighbouringStorage() {
        Game g = new Game();
        // facing up, so 1 63 2 is behind; the chest is beside it
        g.run("chest 0 64 2", "put 0 64 2 stick 3", "place storage_terminal 1 64 2 up", "use 1 64 2", "tick 10");
        // Stick and the Chest name each shown once prove the terminal fell back to the chest
        // beside it.
        assertEquals(1, shown(g, "Stick"));
        assertEquals(1, shown(g, "Chest"));
    }

    @Test
    void listMergesSortsFiltersScrollsAndShowsTooltips() {
        // Eight sticks renamed A1 to A8 stay separate rows because their names differ, giving ten
        // rows for eight visible places.
        Game g = open("put 0 64 2 stick 1 A1", "put 0 64 2 stick 1 A2", "put 0 64 2 stick 1 A3", "put 0 64 2 stick 1 A4",
                "put 0 64 2 stick 1 A5", "put 0 64 2 stick 1 A6", "put 0 64 2 stick 1 A7", "put 0 64 2 stick 1 A8");
        // by name: A1..A8, Cobblestone, Oak Log; 8 rows visible
        assertEquals(1, shown(g, "A1"));
        assertEquals(0, shown(g, "Cobblestone"));
        // One scroll step moves the list down, so A1 leaves the top and Cobblestone, the ninth
        // row, comes into view.
        g.run("scroll 200 100 -1");
        assertEquals(0, shown(g, "A1"));
        assertEquals(1, shown(g, "Cobblestone"));
        // Dragging the scrollbar from 70 down to 165 reaches the end: A1 and A2 are off the top
        // and the tenth row, Oak Log, shows.
        g.run("click 369 70", "drag 369 165", "release 369 165");
        assertEquals(0, shown(g, "A2"));
        assertEquals(1, shown(g, "Oak Log"));
        // The click at 220 50 changes the order so Cobblestone now comes before A1; its two slots
        // still show a single count line, 80.
        g.run("click 220 50");
        List<String> lines = g.screen().lines().toList();
        assertTrue(lines.indexOf("Cobblestone") < lines.indexOf("A1"), lines.toString());
        assertEquals(1, shown(g, "Cobblestone"));
        assertEquals(1, shown(g, "80"));
        // With the search box focused, typing o keeps only names containing it, and key 69 leaves
        // the screen open.
        g.run("click 150 34", "type o", "key 69");
        assertNotNull(g.minecraft.f_91080_);
        assertEquals(0, shown(g, "A1"));
        assertEquals(1, shown(g, "Oak Log"));
        // With the pointer over the first row, a second Cobblestone line appears from its tooltip.
        g.run("release 200 70");
        assertEquals(2, shown(g, "Cobblestone"));
        ((StorageTerminalScreen<?>) g.minecraft.f_91080_).updateEntries(true, Component.m_237113_("Chest"), 1, 27,
                List.of(new StorageItemEntry(new ItemStack(Items.COBBLESTONE), 12345)));
        // Counts are shown with grouping separators: 12345 becomes 12,345.
        assertEquals(1, shown(g, "12,345"));
    }

    @Test
    void extractTakesAStackHalfOrTheRest() {
        // The chest now holds 100 cobblestone: a click takes a full stack of 64, a right click 32
        // more (half a stack), and a shift click the last 4, leaving none stored.
        Game g = open("put 0 64 2 cobblestone 20");
        g.run("click 200 70");
        assertEquals(64, inInventory(g, Items.COBBLESTONE));
        g.run("click 200 70 right");
        assertEquals(96, inInventory(g, Items.COBBLESTONE));
        g.run("click 200 70 shift");
        assertEquals(100, inInventory(g, Items.COBBLESTONE));
        assertEquals(0, stored(g, Items.COBBLESTONE));
    }

    @Test
    void extractAmountsFollowTheModeTheStorageAndTheRoomLeft() {
        Game g = open("put 0 64 2 cobblestone 70", "put 0 64 2 ender_pearl 20", "put 0 64 2 diamond_sword 2");
        // rows: Cobblestone, Diamond Sword, Ender Pearl, Oak Log
        g.run("click 200 96", "click 200 83 right", "click 200 109 right");
        // The pearl click stops at 16 of 20, the right click on the unstackable sword gives 1, and
        // the log right click gives all 5 because only 5 are stored.
        assertEquals(16, inInventory(g, Items.ENDER_PEARL));
        assertEquals(1, inInventory(g, Items.DIAMOND_SWORD));
        assertEquals(5, inInventory(g, Items.OAK_LOG));
        // three slots used, 31 swords leave two free
        g.run("give diamond_sword 31", "click 200 70 shift");
        // Two free slots cap the shift click at 2 × 64 = 128 of the 150 cobblestone, leaving 22
        // stored.
        assertEquals(128, inInventory(g, Items.COBBLESTONE));
        assertEquals(22, stored(g, Items.COBBLESTONE));
    }

    @Test
    void depositAllMovesTheMainInventoryIntoStorage() {
        Game g = open("give oak_log 10", "give stick 3");
        // The click at 300 50 is Deposit All: the 10 logs join the stored 5 for 15, the 3 sticks
        // go in too, and the list shows the new 15.
        g.run("click 300 50");
        assertEquals(0, inInventory(g, Items.OAK_LOG) + inInventory(g, Items.STICK));
        assertEquals(15, stored(g, Items.OAK_LOG));
        assertEquals(3, stored(g, Items.STICK));
        assertEquals(1, shown(g, "15"));
    }

    @Test
    void aClickInTheListInsertsTheCarriedStackAndKeepsWhatDoesNotFit() {
        // fills slots 2..26 with oak logs: 48 cobblestone still fit in slot 1
        Game g = open("put 0 64 2 oak_log 1595", "give cobblestone 60");
        // The first click picks up the 60 cobblestone from the inventory. The list click puts 48
        // into slot 1 (16 + 48 = 64), making 128 stored, and the 12 that find no room stay
        // carried.
        g.run("click 162 250", "click 200 70");
        assertEquals(128, stored(g, Items.COBBLESTONE));
        assertEquals(12, g.minecraft.serverPlayer.f_36096_.m_142621_().m_41613_());
    }

    @Test
    void shiftClickingAnInventorySlotMovesItIntoStorage() {
        Game g = open("give oak_log 20");
        // Shift-clicking the inventory slot moves all 20 logs, so storage goes from 5 to 25.
        g.run("click 162 250 shift");
        assertEquals(0, inInventory(g, Items.OAK_LOG));
        assertEquals(25, stored(g, Items.OAK_LOG));
    }

    @Test
    void listFollowsStorageOnRefreshAndEveryTenTicks() {
        Game g = open();
        g.run("put 0 64 2 stick 7");
        // Chest changes are not shown until a refresh: the click at 335 17 forces one, and
        // otherwise the list updates after ten ticks.
        assertEquals(0, shown(g, "Stick"));
        g.run("click 335 17");
        assertEquals(1, shown(g, "Stick"));
        g.run("put 0 64 2 ender_pearl 3");
        assertEquals(0, shown(g, "Ender Pearl"));
        g.run("tick 10");
        assertEquals(1, shown(g, "Ender Pearl"));
    }

    @Test
    void movingAwayOrBreakingTheTerminalClosesIt() {
        Game g = open();
        // At 0 64 20 the player is 19 blocks from the terminal, and one tick later both asserted
        // fields, on client and server, are null.
        g.run("tp 0 64 20", "tick");
        assertNull(g.minecraft.f_91080_);
        assertNull(g.minecraft.serverPlayer.f_36096_);
        g.run("tp 0.5 64 0.5", "use 0 64 1", "tick");
        assertNotNull(g.minecraft.f_91080_);
        // Breaking the terminal closes it in the same way.
        g.run("break 0 64 1", "tick");
        assertNull(g.minecraft.f_91080_);
        assertNull(g.minecraft.serverPlayer.f_36096_);
    }

    @Test
    void snapshotIsReusedForTenTicksUnlessInvalidated() {
        ItemStackHandler handler = new ItemStackHandler(3);
        handler.insertItem(0, new ItemStack(Items.STICK, 5), false);
        // At tick 100 the cache scans the handler. At 109 it returns the same one-entry snapshot
        // although logs were added, and at 110, ten ticks on, it rescans and finds two entries.
        // invalidate drops the snapshot, so the read at 111 sees all 3 used slots before another
        // ten ticks pass.
        assertEquals(1, TerminalStorageSnapshotCache.get(handler, 100).entries().size());
        handler.insertItem(1, new ItemStack(Items.OAK_LOG, 2), false);
        assertEquals(1, TerminalStorageSnapshotCache.get(handler, 109).entries().size());
        assertEquals(2, TerminalStorageSnapshotCache.get(handler, 110).entries().size());
        handler.insertItem(2, new ItemStack(Items.COBBLESTONE, 1), false);
        TerminalStorageSnapshotCache.invalidate(handler);
        assertEquals(3, TerminalStorageSnapshotCache.get(handler, 111).usedSlots());
    }

    @Test
    void extractRequestForAnotherTerminalIsDropped() {
        Game g = open();
        // No terminal is open at 5 64 1, so this request changes nothing; the same request for 0
        // 64 1 moves one stack of 64.
        ModNetwork.sendToServer(new ExtractItemPacket(new BlockPos(5, 64, 1), new ItemStack(Items.COBBLESTONE), ExtractMode.STACK));
        assertEquals(0, inInventory(g, Items.COBBLESTONE));
        assertEquals(80, stored(g, Items.COBBLESTONE));
        ModNetwork.sendToServer(new ExtractItemPacket(new BlockPos(0, 64, 1), new ItemStack(Items.COBBLESTONE), ExtractMode.STACK));
        assertEquals(64, inInventory(g, Items.COBBLESTONE));
    }
}
