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
 * Sent by the client to move the player's main inventory into the connected storage. The only data
 * carried is the terminal position.
 */
public record DepositAllPacket(BlockPos terminalPos) implements CustomPacketPayload {
    public static final Type<DepositAllPacket> TYPE = new Type<>(CreateStorageTerminal.id("deposit_all"));

    public static final StreamCodec<RegistryFriendlyByteBuf, DepositAllPacket> STREAM_CODEC = CustomPacketPayload.codec(
            (packet, buffer) -> packet.write(buffer),
            DepositAllPacket::new
    );

    public DepositAllPacket(RegistryFriendlyByteBuf buffer) {
        this(buffer.readBlockPos());
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeBlockPos(terminalPos);
    }

    @Override
    public Type<DepositAllPacket> type() {
        return TYPE;
    }

    /**
     * This runs on the main thread. The request is only acted on if the sender's open menu is a
     * terminal menu at the same position, so a packet for a different terminal is ignored.
     */
    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer sender
                    && sender.containerMenu instanceof StorageTerminalMenu menu
                    && menu.getTerminalPos().equals(terminalPos)) {
                menu.handleDepositAll(sender);
            }
        });
    }
}
