/*
 * Sends one terminal position to the server, whose handle asks a StorageTerminalMenu held by the
 * sender to deposit everything, but only when that menu reports the same position.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record DepositAllPacket(BlockPos terminalPos) {
    /**
     * Reads back the single BlockPos that write puts out; the two must stay in step.
     */
    public DepositAllPacket(FriendlyByteBuf buffer) {
        this(buffer.m_130135_());
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.m_130064_(terminalPos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer sender = context.getSender();
        // A null sender, another menu type or a mismatched position means nothing happens, though
        // the packet is still marked handled.
        if (sender != null
                && sender.f_36096_ instanceof StorageTerminalMenu menu
                && menu.getTerminalPos().equals(terminalPos)) {
            menu.handleDepositAll(sender);
        }
        context.setPacketHandled(true);
    }
}
