package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.CreateStorageTerminal;
import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the client to put the stack on the cursor into storage. Only the terminal position is
 * sent, and the server reads the carried stack itself.
 */
public record InsertCarriedPacket(BlockPos terminalPos) implements CustomPacketPayload {
    public static final Type<InsertCarriedPacket> TYPE = new Type<>(CreateStorageTerminal.id("insert_carried"));

    public static final StreamCodec<RegistryFriendlyByteBuf, InsertCarriedPacket> STREAM_CODEC = CustomPacketPayload.codec(
            (packet, buffer) -> packet.write(buffer),
            InsertCarriedPacket::new
    );

    public InsertCarriedPacket(RegistryFriendlyByteBuf buffer) {
        this(buffer.readBlockPos());
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeBlockPos(terminalPos);
    }

    @Override
    public Type<InsertCarriedPacket> type() {
        return TYPE;
    }

    /**
     * This runs on the main thread, and the menu must be a terminal menu at this position before
     * anything is inserted.
     */
    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer sender
                    && sender.containerMenu instanceof StorageTerminalMenu menu
                    && menu.getTerminalPos().equals(terminalPos)) {
                menu.handleInsertCarried(sender);
            }
        });
    }
}
