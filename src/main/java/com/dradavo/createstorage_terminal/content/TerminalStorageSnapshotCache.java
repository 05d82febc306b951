/*
 * Caches, per item handler, the list of stored items together with used and total slot counts, so
 * repeated reads within a short span reuse one scan. Entries are held in a WeakHashMap keyed by
 * handler, so an entry can disappear once its handler is no longer strongly referenced.
 */
package com.dradavo.createstorage_terminal.content;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraftforge.items.IItemHandler;

public final class TerminalStorageSnapshotCache {
	private static final long REFRESH_INTERVAL_TICKS = 10L;
	private static final Map<IItemHandler, Snapshot> SNAPSHOTS = new WeakHashMap<>();

	private TerminalStorageSnapshotCache() {
	}

	public static Snapshot get(IItemHandler handler, long gameTime) {
		Snapshot snapshot = SNAPSHOTS.get(handler);
		// Rebuilds once 10 ticks have passed: a snapshot made at tick 100 is reused at 109 and
		// rebuilt at 110. If gameTime runs backwards, the difference is negative and the old
		// snapshot stays until invalidate is called.
		if (snapshot == null || gameTime - snapshot.refreshedAt() >= REFRESH_INTERVAL_TICKS) {
			snapshot = new Snapshot(StorageInventoryService.listItems(handler),
				StorageInventoryService.countUsedSlots(handler),
				handler.getSlots(),
				gameTime);
			SNAPSHOTS.put(handler, snapshot);
		}
		return snapshot;
	}

	/**
	 * Forces the next get for this handler to rescan, whatever the elapsed time.
	 */
	public static void invalidate(IItemHandler handler) {
		SNAPSHOTS.remove(handler);
	}

	public record Snapshot(List<StorageItemEntry> entries, int usedSlots, int totalSlots, long refreshedAt) {
	}
}
