package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.CreateStorageTerminal;
import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-to-server request to empty the crafting grid of the terminal menu the player has open at
 * terminalPos.
 */
public record ClearCraftingGridPacket(BlockPos terminalPos) implements CustomPacketPayload {
    public static final Type<ClearCraftingGridPacket> TYPE = new Type<>(CreateStorageTerminal.id("clear_crafting_grid"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ClearCraftingGridPacket> STREAM_CODEC =
            CustomPacketPayload.codec(ClearCraftingGridPacket::write, ClearCraftingGridPacket::new);

    public ClearCraftingGridPacket(RegistryFriendlyByteBuf buffer) {
        this(buffer.readBlockPos());
    }

    public void write(RegistryFriendlyByteBuf buffer) {
        buffer.writeBlockPos(this.terminalPos);
    }

    @Override
    public Type<ClearCraftingGridPacket> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        // Menu changes are deferred to the game thread through enqueueWork.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            // Acts only when the open menu is a crafting terminal at the same position that is
            // still valid. A stale or mismatched request is dropped without reply.
            if (player.containerMenu instanceof CraftingStorageTerminalMenu menu
                    && menu.getTerminalPos().equals(this.terminalPos)
                    && menu.stillValid(player)) {
                menu.clearCraftingGrid(player);
            }
        });
    }
}
