/*
 * Server-to-client message carrying a terminal's storage contents: whether storage was found, its
 * name, slot usage and the item entries. On arrival, the client hands it to ClientTerminalData.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.client.ClientTerminalData;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SyncTerminalItemsPacket(
	BlockPos terminalPos,
	boolean hasStorage,
	Component storageName,
	int usedSlots,
	int totalSlots,
	List<StorageItemEntry> entries) {
	public SyncTerminalItemsPacket(FriendlyByteBuf buffer) {
		// Decoding order must match write field for field. The entries come last, after their
		// count.
		this(buffer.m_130135_(),
			buffer.readBoolean(),
			buffer.m_130238_(),
			buffer.m_130242_(),
			buffer.m_130242_(),
			readEntries(buffer));
	}

	public void write(FriendlyByteBuf buffer) {
		buffer.m_130064_(terminalPos);
		buffer.writeBoolean(hasStorage);
		buffer.m_130083_(storageName);
		buffer.m_130130_(usedSlots);
		buffer.m_130130_(totalSlots);
		// The entry count is written first so readEntries knows how many entries follow.
		buffer.m_130130_(entries.size());
		for (StorageItemEntry entry : entries) {
			entry.write(buffer);
		}
	}

	public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// DistExecutor runs the handler only on the client dist, so a server never loads the
		// client-side ClientTerminalData class.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientTerminalData.handleSync(this));
		context.setPacketHandled(true);
	}

	private static List<StorageItemEntry> readEntries(FriendlyByteBuf buffer) {
		// The count read here sizes the list up front; a count of zero yields an empty list.
		int size = buffer.m_130242_();
		List<StorageItemEntry> entries = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			entries.add(StorageItemEntry.read(buffer));
		}
		// The decoded list is returned as an unmodifiable copy.
		return List.copyOf(entries);
	}
}
