/*
 * Client-to-server request to place a requested item from storage into one crafting-grid slot. The
 * server only acts if the sender's open crafting terminal menu matches the position.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record FillCraftingSlotPacket(BlockPos terminalPos, int gridSlot, ItemStack requested) {
	public FillCraftingSlotPacket(FriendlyByteBuf buffer) {
		// The read order must mirror write: position, then gridSlot as a variable-length int, then
		// the stack.
		this(buffer.m_130135_(), buffer.m_130242_(), buffer.m_130267_());
	}

	public void write(FriendlyByteBuf buffer) {
		buffer.m_130064_(terminalPos);
		buffer.m_130130_(gridSlot);
		buffer.m_130055_(requested);
	}

	public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		ServerPlayer sender = context.getSender();
		// Only a CraftingStorageTerminalMenu at the same position, accepted by m_6875_, gets the
		// request. Range checks on gridSlot are left to handleFillCraftingSlot.
		if (sender != null && sender.f_36096_ instanceof CraftingStorageTerminalMenu menu
			&& menu.getTerminalPos().equals(terminalPos) && menu.m_6875_(sender)) {
			menu.handleFillCraftingSlot(sender, gridSlot, requested);
		}
		// Set even when the request was ignored.
		context.setPacketHandled(true);
	}
}
