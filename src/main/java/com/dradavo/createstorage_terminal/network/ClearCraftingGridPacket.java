/*
 * Sends a terminal's block position from client to server so the server can clear the crafting
 * grid of that terminal's open menu. The buffer constructor reads the position that write puts in
 * the buffer, so the two must stay in the same order.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ClearCraftingGridPacket(BlockPos terminalPos) {
    public ClearCraftingGridPacket(FriendlyByteBuf buffer) {
        this(buffer.m_130135_());
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.m_130064_(this.terminalPos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        // Clears only when the sender's open menu is a crafting terminal menu for this same
        // position and passes m_6875_ for the player; otherwise the packet does nothing.
        if (player != null && player.f_36096_ instanceof CraftingStorageTerminalMenu menu
                && menu.getTerminalPos().equals(this.terminalPos)
                && menu.m_6875_(player)) {
            menu.clearCraftingGrid(player);
        }
        // Set whether or not the checks passed, so a rejected request is still marked as handled.
        context.setPacketHandled(true);
    }
}
