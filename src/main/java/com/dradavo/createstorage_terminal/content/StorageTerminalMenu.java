/*
 * Menu for a storage terminal that shows the player inventory and keeps the client's list of items
 * in the connected storage up to date. The storage is never held: each action resolves it again
 * through a TerminalStorageContext, so world and contraption terminals share one path. On the
 * server a SyncTerminalItemsPacket is sent on creation, on every tenth call of the periodic
 * override, and after each shift-click, deposit, carried-stack insert or extract. Before a change
 * is synced, the TerminalStorageSnapshotCache entry for that handler is invalidated so the next
 * sync reads fresh counts.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.network.ModNetwork;
import com.dradavo.createstorage_terminal.network.SyncTerminalItemsPacket;
import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.dradavo.createstorage_terminal.registry.ModMenus;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.IItemHandler;

public class StorageTerminalMenu extends AbstractContainerMenu {
    /**
     * Screen coordinates for the player grid and hotbar used by addPlayerInventorySlots; slots are
     * spaced 18 apart.
     */
    protected static final int PLAYER_INV_X = 69;
    protected static final int PLAYER_INV_Y = 183;
    protected static final int HOTBAR_Y = 241;

    /**
     * Number of periodic calls between automatic resyncs; with 10, the client gets a fresh list on
     * every tenth call even if nothing in this menu changed the storage.
     */
    private static final int AUTO_REFRESH_INTERVAL = 10;

    protected final Inventory playerInventory;
    protected final BlockPos terminalPos;
    protected final Block terminalBlock;
    private final TerminalStorageContext storageContext;

    /**
     * Calls counted since the last automatic refresh; reset to 0 when it reaches
     * AUTO_REFRESH_INTERVAL.
     */
    private int refreshTicks;

    public StorageTerminalMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        this(containerId, playerInventory, TerminalMenuContext.world(pos));
    }

    public StorageTerminalMenu(int containerId, Inventory playerInventory, TerminalMenuContext context) {
        this(ModMenus.STORAGE_TERMINAL.get(), ModBlocks.STORAGE_TERMINAL.get(), containerId, playerInventory, context, true);
    }

    protected StorageTerminalMenu(MenuType<?> menuType, Block terminalBlock, int containerId, Inventory playerInventory, BlockPos pos, boolean addPlayerSlots) {
        this(menuType, terminalBlock, containerId, playerInventory, TerminalMenuContext.world(pos), addPlayerSlots);
    }

    /**
     * Every other constructor ends here; passing false for addPlayerSlots lets a subclass skip the
     * default player slot layout.
     */
    protected StorageTerminalMenu(MenuType<?> menuType, Block terminalBlock, int containerId, Inventory playerInventory, TerminalMenuContext context, boolean addPlayerSlots) {
        super(menuType, containerId);
        this.playerInventory = playerInventory;
        this.terminalPos = context.terminalPos();
        this.terminalBlock = terminalBlock;
        // A contraption id selects a storage context on that contraption entity; otherwise storage
        // is resolved in the world from terminalPos.
        this.storageContext = context.isContraption()
                ? TerminalStorageContext.contraption(context.terminalPos(), context.contraptionEntityId())
                : TerminalStorageContext.world(context.terminalPos());

        if (addPlayerSlots) {
            addPlayerInventorySlots(playerInventory, PLAYER_INV_X, PLAYER_INV_Y, HOTBAR_Y);
        }

        // The initial sync runs only on the server, so the client gets a list when the screen
        // opens instead of waiting for the first automatic refresh.
        if (!playerInventory.f_35978_.m_9236_().f_46443_ && playerInventory.f_35978_ instanceof ServerPlayer serverPlayer) {
            refreshFor(serverPlayer);
        }
    }

    public BlockPos getTerminalPos() {
        return terminalPos;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Validity is left to the storage context, checked against the expected terminal block.
        return storageContext.isTerminalValid(player, terminalBlock);
    }

    @Override
    public void m_38946_() {
        super.m_38946_();

        // Client copies and non-server players skip the counter, so only the server sends sync
        // packets.
        if (playerInventory.f_35978_.m_9236_().f_46443_ || !(playerInventory.f_35978_ instanceof ServerPlayer serverPlayer)) {
            return;
        }

        refreshTicks++;

        if (refreshTicks >= AUTO_REFRESH_INTERVAL) {
            refreshTicks = 0;
            refreshFor(serverPlayer);
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click moves the clicked slot's stack into the connected storage rather than
        // between menu slots. An out-of-range index, an empty slot or missing storage returns an
        // empty stack, which ends the move.
        if (index < 0 || index >= this.f_38839_.size()) {
            return ItemStack.f_41583_;
        }

        Slot slot = this.f_38839_.get(index);

        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        Optional<IItemHandler> storage = connectedItemHandler();

        if (storage.isEmpty()) {
            return ItemStack.f_41583_;
        }

        // The copy is taken first because the insert receives the live slot stack; the copy is
        // what gets returned as the moved stack.
        ItemStack original = slot.m_7993_().m_41777_();
        ItemStack leftover = StorageInventoryService.insertStack(storage.get(), slot.m_7993_(), false);

        // If storage took nothing, for example 64 offered and 64 left over, an empty stack is
        // returned so the move stops instead of repeating.
        if (leftover.m_41613_() == original.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // The slot keeps what storage refused: 64 offered with 40 accepted leaves 24 in the slot.
        slot.m_5852_(leftover);
        slot.m_6654_();
        // Dropping the cached snapshot makes the refresh below rebuild counts instead of resending
        // the old list.
        TerminalStorageSnapshotCache.invalidate(storage.get());

        if (player instanceof ServerPlayer serverPlayer) {
            refreshFor(serverPlayer);
        }

        return original;
    }

    public void refreshFor(ServerPlayer player) {
        Optional<TerminalStorageContext.StorageAccess> storage = connectedStorage();
        // With no storage connected, an empty snapshot and an empty name are sent with the
        // connected flag false, so the client receives zero used and total slots and no entries.
        TerminalStorageSnapshotCache.Snapshot snapshot = storage
                .map(access -> TerminalStorageSnapshotCache.get(access.handler(), player.m_9236_().m_46467_()))
                .orElse(new TerminalStorageSnapshotCache.Snapshot(List.of(), 0, 0, 0L));
        Component storageName = storage.map(TerminalStorageContext.StorageAccess::displayName).orElse(Component.m_237119_());

        ModNetwork.sendToPlayer(player, new SyncTerminalItemsPacket(
                terminalPos,
                storage.isPresent(),
                storageName,
                snapshot.usedSlots(),
                snapshot.totalSlots(),
                snapshot.entries()
        ));
    }

    public void handleDepositAll(ServerPlayer player) {
        // Invalidation and the periodic call run only when storage resolves, but refreshFor always
        // runs so the client is updated either way.
        connectedItemHandler().ifPresent(storage -> {
            StorageInventoryService.depositAll(new PlayerMainInventoryWrapper(player.m_150109_()), storage);
            TerminalStorageSnapshotCache.invalidate(storage);
            m_38946_();
        });

        refreshFor(player);
    }

    public void handleInsertCarried(ServerPlayer player) {
        // An empty cursor only resyncs. Otherwise the whole carried stack is offered, and whatever
        // storage refuses goes back onto the cursor.
        ItemStack carried = this.m_142621_();

        if (carried.m_41619_()) {
            refreshFor(player);
            return;
        }

        connectedItemHandler().ifPresent(storage -> {
            ItemStack leftover = StorageInventoryService.insertStack(storage, carried, false);
            this.m_142503_(leftover);
            TerminalStorageSnapshotCache.invalidate(storage);
            m_38946_();
        });

        refreshFor(player);
    }

    public void handleExtract(ServerPlayer player, ItemStack requested, ExtractMode mode) {
        connectedItemHandler().ifPresent(storage -> {
            int amount = requestedAmount(storage, requested, mode);

            // Zero means nothing matching is stored, so extraction and invalidation are skipped;
            // the refresh below still runs.
            if (amount <= 0) {
                return;
            }

            StorageInventoryService.extractMatchingInto(storage, requested, amount, new PlayerMainInventoryWrapper(player.m_150109_()));
            TerminalStorageSnapshotCache.invalidate(storage);
            m_38946_();
        });

        refreshFor(player);
    }

    /**
     * Caps the request at the matching count in storage and returns 0 when nothing matches. With a
     * stack limit of 64 and 100 stored, ALL gives 100, STACK gives 64 and HALF gives 32. With a
     * stack limit of 1, HALF computes 1 / 2 = 0, which the max lifts to 1.
     */
    private int requestedAmount(IItemHandler storage, ItemStack requested, ExtractMode mode) {
        int available = StorageInventoryService.countMatching(storage, requested);

        if (available <= 0) {
            return 0;
        }

        return switch (mode) {
            case ALL -> available;
            case STACK -> Math.min(available, requested.m_41741_());
            case HALF -> Math.min(available, Math.max(1, requested.m_41741_() / 2));
        };
    }

    protected Optional<IItemHandler> connectedItemHandler() {
        return connectedStorage().map(TerminalStorageContext.StorageAccess::handler);
    }

    protected Optional<TerminalStorageContext.StorageAccess> connectedStorage() {
        // Nothing is cached between calls, so each action uses whatever the context resolves at
        // that moment for this menu's player.
        return storageContext.resolve(playerInventory.f_35978_, terminalBlock);
    }

    /**
     * Drops the cached snapshot for the connected storage without sending a sync; it does nothing
     * when no storage resolves.
     */
    public void invalidateConnectedStorage() {
        connectedItemHandler().ifPresent(TerminalStorageSnapshotCache::invalidate);
    }

    protected void addPlayerInventorySlots(Inventory playerInventory, int playerInventoryX, int playerInventoryY, int hotbarY) {
        // Adds the three main rows first, using inventory indices 9 to 35, then the hotbar using
        // indices 0 to 8. For example, row 1, column 2 is index 2 + 9 + 9 = 20, placed at x =
        // PLAYER_INV_X + 36.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.m_38897_(new Slot(
                        playerInventory,
                        column + row * 9 + 9,
                        playerInventoryX + column * 18,
                        playerInventoryY + row * 18
                ));
            }
        }

        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(
                    playerInventory,
                    column,
                    playerInventoryX + column * 18,
                    hotbarY
            ));
        }
    }
}
