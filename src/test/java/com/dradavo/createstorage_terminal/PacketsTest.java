/*
 * Sends each of the mod's messages through ModNetwork and checks the effect on the chest at 0 64
 * 2, the player's inventory and the screen. The open helper places a terminal at POS with 100
 * cobblestone behind it and opens it. OTHER holds no terminal; it shows that a message is ignored
 * when it carries the wrong position, targets the wrong kind of terminal, or arrives after close.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavo.createstorage_terminal.content.ExtractMode;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;
import com.dradavo.createstorage_terminal.network.ClearCraftingGridPacket;
import com.dradavo.createstorage_terminal.network.DepositAllPacket;
import com.dradavo.createstorage_terminal.network.ExtractItemPacket;
import com.dradavo.createstorage_terminal.network.FillCraftingSlotPacket;
import com.dradavo.createstorage_terminal.network.InsertCarriedPacket;
import com.dradavo.createstorage_terminal.network.ModNetwork;
import com.dradavo.createstorage_terminal.network.RefreshTerminalPacket;
import com.dradavo.createstorage_terminal.network.SyncTerminalItemsPacket;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Each message crosses the channel and acts only on the open terminal's menu. */
class PacketsTest {
    // the terminal, its chest behind at 0 64 2
    private static final BlockPos POS = new BlockPos(0, 64, 1);
    private static final BlockPos OTHER = new BlockPos(0, 64, 5);
    /**
     * A one-item stack that names the item to extract or fill; the amount taken comes from the
     * mode or the fill rule.
     */
    private static final ItemStack COBBLE = new ItemStack(Items.COBBLESTONE);

    private static Game open(String block) {
        Game game = new Game();
        game.run("chest 0 64 2", "put 0 64 2 cobblestone 100", "place " + block + " 0 64 1 north", "use 0 64 1");
        return game;
    }

    @Test
    void storageTerminalPacketsReachServerAndScreen() {
        Game game = open("storage_terminal");
        ServerPlayer player = game.minecraft.serverPlayer;
        ModNetwork.sendToServer(new RefreshTerminalPacket(POS));
        assertTrue(game.screen().contains("Cobblestone"));
        game.run("give oak_log 5");
        // The 100 cobblestone fill chest slots 0 and 1 (64 + 36), so the 5 deposited logs land in
        // slot 2 and the 3 sticks inserted next land in slot 3.
        ModNetwork.sendToServer(new DepositAllPacket(POS));
        assertEquals(5, game.storage(0, 64, 2).getStackInSlot(2).m_41613_());
        player.f_36096_.m_142503_(new ItemStack(Items.STICK, 3));
        ModNetwork.sendToServer(new InsertCarriedPacket(POS));
        assertEquals(3, game.storage(0, 64, 2).getStackInSlot(3).m_41613_());
        assertTrue(player.f_36096_.m_142621_().m_41619_());
        // STACK mode takes 64 of the stored 100.
        ModNetwork.sendToServer(new ExtractItemPacket(POS, COBBLE, ExtractMode.STACK));
        assertEquals(64, player.m_150109_().m_8020_(0).m_41613_());
        // A sync for POS replaces the shown list with the one built by sync, so Ender Pearl
        // appears.
        ModNetwork.sendToPlayer(player, sync(POS));
        assertTrue(game.screen().contains("Ender Pearl"));
    }

    @Test
    void craftingGridPacketsFillAndClear() {
        Game game = open("crafting_storage_terminal");
        Slot cell = game.minecraft.serverPlayer.f_36096_.f_38839_.get(0);
        ModNetwork.sendToServer(new FillCraftingSlotPacket(POS, 0, COBBLE));
        // A clear for OTHER leaves the one cobblestone in cell 0; the clear for POS returns it,
        // bringing chest slot 0 back to 64.
        ModNetwork.sendToServer(new ClearCraftingGridPacket(OTHER));
        assertEquals(1, cell.m_7993_().m_41613_());
        ModNetwork.sendToServer(new ClearCraftingGridPacket(POS));
        assertTrue(cell.m_7993_().m_41619_());
        assertEquals(64, game.storage(0, 64, 2).getStackInSlot(0).m_41613_());
    }

    @Test
    void requestsForAnotherTerminalOrMenuDoNothing() {
        Game game = open("storage_terminal");
        ServerPlayer player = game.minecraft.serverPlayer;
        // The sync for OTHER is not shown, and the extract for OTHER and the grid clear sent to a
        // plain terminal are ignored. After close, even a correct extract for POS does nothing, so
        // inventory slot 0 stays empty.
        ModNetwork.sendToPlayer(player, sync(OTHER));
        assertFalse(game.screen().contains("Ender Pearl"));
        ModNetwork.sendToServer(new ExtractItemPacket(OTHER, COBBLE, ExtractMode.STACK));
        ModNetwork.sendToServer(new ClearCraftingGridPacket(POS));
        game.run("close");
        ModNetwork.sendToServer(new ExtractItemPacket(POS, COBBLE, ExtractMode.STACK));
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    private static SyncTerminalItemsPacket sync(BlockPos pos) {
        // Builds a sync for the given position with true, the name Chest, 1 of 27 slots used and
        // one entry of 7 ender pearls.
        return new SyncTerminalItemsPacket(pos, true, Component.m_237113_("Chest"), 1, 27,
                List.of(new StorageItemEntry(new ItemStack(Items.ENDER_PEARL), 7)));
    }
}
