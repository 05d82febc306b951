/*
 * Client-to-server request to take a given stack out of the terminal's storage using an
 * ExtractMode. The server only acts when the sender still has a matching terminal menu open.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.content.ExtractMode;
import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record ExtractItemPacket(BlockPos terminalPos, ItemStack requestedStack, ExtractMode mode) {
	public ExtractItemPacket(FriendlyByteBuf buffer) {
		// Fields are read in the same order write emits them: position, stack, enum. Changing one
		// side alone corrupts decoding.
		this(buffer.m_130135_(), buffer.m_130267_(), buffer.m_130066_(ExtractMode.class));
	}

	public void write(FriendlyByteBuf buffer) {
		buffer.m_130064_(terminalPos);
		buffer.m_130055_(requestedStack);
		buffer.m_130068_(mode);
	}

	public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		ServerPlayer sender = context.getSender();
		// The request is ignored unless the sender's open menu is a StorageTerminalMenu for this
		// same position and m_6875_ accepts the sender. A stale packet from a closed or different
		// terminal therefore does nothing.
		if (sender != null && sender.f_36096_ instanceof StorageTerminalMenu menu
			&& menu.getTerminalPos().equals(terminalPos) && menu.m_6875_(sender)) {
			menu.handleExtract(sender, requestedStack, mode);
		}
		// Marked handled whether or not the extraction ran.
		context.setPacketHandled(true);
	}
}
