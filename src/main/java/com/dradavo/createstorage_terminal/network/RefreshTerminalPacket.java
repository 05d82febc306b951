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
 * Sent by the client to ask for an immediate resync instead of waiting for the periodic one.
 */
public record RefreshTerminalPacket(BlockPos terminalPos) implements CustomPacketPayload {
    public static final Type<RefreshTerminalPacket> TYPE = new Type<>(CreateStorageTerminal.id("refresh_terminal"));

    public static final StreamCodec<RegistryFriendlyByteBuf, RefreshTerminalPacket> STREAM_CODEC = CustomPacketPayload.codec(
            (packet, buffer) -> packet.write(buffer),
            RefreshTerminalPacket::new
    );

    public RefreshTerminalPacket(RegistryFriendlyByteBuf buffer) {
        this(buffer.readBlockPos());
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeBlockPos(terminalPos);
    }

    @Override
    public Type<RefreshTerminalPacket> type() {
        return TYPE;
    }

    /**
     * This runs on the main thread, and a reply is sent only if the sender's open menu is a
     * terminal at this position.
     */
    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer sender
                    && sender.containerMenu instanceof StorageTerminalMenu menu
                    && menu.getTerminalPos().equals(terminalPos)) {
                menu.refreshFor(sender);
            }
        });
    }
}
