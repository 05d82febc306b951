/*
 * Crafting terminal menu with a 3x3 grid and one result slot placed before the player inventory
 * slots; StorageTerminalMenu supplies the connected item storage. Grid changes reach m_6199_,
 * which recomputes the result through updateCraftingResult where f_46443_ is false. Taking the
 * result by click or shift-click runs consumeOneCraft. That removes one item from each filled grid
 * cell and sends recipe remainders to storage, then the player's main inventory, then the same
 * grid cell, then m_36176_. Closing the menu empties the grid back to storage through the same
 * helper.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.dradavo.createstorage_terminal.registry.ModMenus;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;

public class CraftingStorageTerminalMenu extends StorageTerminalMenu {
    /**
     * Menu indices follow the order slots are added in the constructor: grid first (0-8), the
     * result at 9, then the player slots from 10.
     */
    public static final int GRID_SLOT_COUNT = 9;
    public static final int RESULT_SLOT = 9;
    public static final int PLAYER_SLOT_START = 10;
    public static final int PLAYER_SLOT_END = 46;
    /**
     * Caps one shift-click on the result at 64 crafts.
     */
    private static final int MAX_SHIFT_CRAFTS = 64;

    private final TransientCraftingContainer craftingGrid;
    private final ResultContainer craftingResult = new ResultContainer();

    public CraftingStorageTerminalMenu(int containerId, Inventory playerInventory, BlockPos terminalPos) {
        this(containerId, playerInventory, TerminalMenuContext.world(terminalPos));
    }

    public CraftingStorageTerminalMenu(int containerId, Inventory playerInventory, TerminalMenuContext context) {
        super(
                ModMenus.CRAFTING_STORAGE_TERMINAL.get(),
                ModBlocks.CRAFTING_STORAGE_TERMINAL.get(),
                containerId,
                playerInventory,
                context,
                false);

        // The grid is built with this menu, and m_6199_ compares containers against this field to
        // decide whether to recompute the result.
        this.craftingGrid = new TransientCraftingContainer(this, 3, 3);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Container index col + row * 3 fills the grid row by row, and each cell steps 18
                // pixels from (318, 67). Example: row 1, col 2 is grid slot 5 at (354, 85).
                this.m_38897_(new Slot(this.craftingGrid, col + row * 3, 318 + col * 18, 67 + row * 18));
            }
        }

        // Added right after the nine grid slots, so it sits at menu index RESULT_SLOT (9).
        this.m_38897_(new CraftingResultSlot(354, 127));

        addPlayerInventorySlots(playerInventory, 121, PLAYER_INV_Y, HOTBAR_Y);
        // The result is computed only where f_46443_ is false, matching the checks in m_6199_ and
        // the shift-click path.
        if (!playerInventory.f_35978_.m_9236_().f_46443_) {
            updateCraftingResult();
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Indices outside the slot list return f_41583_ instead of throwing.
        if (index < 0 || index >= this.f_38839_.size()) {
            return ItemStack.f_41583_;
        }

        // The result slot is handled before the slot lookup because a single shift-click may craft
        // many times.
        if (index == RESULT_SLOT) {
            return quickMoveCraftResult(player);
        }

        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        // The copy is taken first because the slot's stack is changed in place; the copy is what a
        // successful move returns.
        ItemStack original = slot.m_7993_().m_41777_();
        if (index < GRID_SLOT_COUNT) {
            // Grid items move only into the player slot range, never into storage.
            if (!this.m_38903_(slot.m_7993_(), PLAYER_SLOT_START, PLAYER_SLOT_END, true)) {
                return ItemStack.f_41583_;
            }
            // m_38903_ shrank the grid stack in place, so the menu is told to recompute the result.
            this.m_6199_(this.craftingGrid);
            return original;
        }

        // Player inventory items go into connected storage. With no storage connected, nothing
        // moves.
        if (index >= PLAYER_SLOT_START) {
            Optional<IItemHandler> storage = connectedItemHandler();
            if (storage.isEmpty()) {
                return ItemStack.f_41583_;
            }

            ItemStack leftover = StorageInventoryService.insertStack(storage.get(), slot.m_7993_(), false);
            // Equal sizes mean storage accepted nothing, so the slot is left as it was. Example:
            // 64 offered with 20 left over sets the slot to 20 and returns the 64 copy.
            if (leftover.m_41613_() == original.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_5852_(leftover);
            slot.m_6654_();
            // Storage was changed directly, so its cached snapshot is dropped before the player is
            // refreshed.
            TerminalStorageSnapshotCache.invalidate(storage.get());
            if (player instanceof ServerPlayer serverPlayer) {
                refreshFor(serverPlayer);
            }
            return original;
        }

        return ItemStack.f_41583_;
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Only changes to the grid, and only where f_46443_ is false, recompute the result; other
        // containers pass through to the superclass alone.
        if (container == this.craftingGrid && !playerInventory.f_35978_.m_9236_().f_46443_) {
            updateCraftingResult();
        }
    }

    @Override
    public void m_6877_(Player player) {
        // Grid contents are returned only where f_46443_ is false, before the superclass close
        // runs.
        if (!player.m_9236_().f_46443_) {
            clearCraftingGrid(player);
        }
        super.m_6877_(player);
    }

    @Override
    public boolean m_5882_(ItemStack stack, Slot slot) {
        // Always false for the result slot whatever the stack; every other slot defers to the
        // superclass.
        return slot.f_40218_ != this.craftingResult && super.m_5882_(stack, slot);
    }

    /**
     * Moves at most one storage item matching requested into one grid cell. It ignores bad
     * indices, an empty request, and a cell holding a different item.
     */
    public void handleFillCraftingSlot(ServerPlayer player, int gridSlot, ItemStack requested) {
        if (gridSlot < 0 || gridSlot >= GRID_SLOT_COUNT || requested.m_41619_()) {
            return;
        }

        ItemStack current = this.craftingGrid.m_8020_(gridSlot);
        if (!current.m_41619_() && !ItemStack.m_150942_(current, requested)) {
            return;
        }

        // Room in the cell is the requested item's max stack when the cell is empty; otherwise it
        // is the smaller of the cell's max stack and the grid limit, minus the current size.
        // Example: 12 held with both limits at 64 gives 52.
        int freeSpace = current.m_41619_()
                ? requested.m_41741_()
                : Math.min(current.m_41741_(), this.craftingGrid.m_6893_()) - current.m_41613_();
        if (freeSpace <= 0) {
            return;
        }

        connectedItemHandler().ifPresent(storage -> {
            // Math.min(1, freeSpace) limits each call to one item, so filling a cell needs
            // repeated requests.
            ItemStack extracted = StorageInventoryService.extractMatching(storage, requested,
                    Math.min(1, freeSpace));
            if (extracted.m_41619_()) {
                return;
            }

            // An empty cell takes the extracted stack as is; a matching cell grows in place and
            // the grid is marked changed.
            if (current.m_41619_()) {
                this.craftingGrid.m_6836_(gridSlot, extracted);
            } else {
                current.m_41769_(extracted.m_41613_());
                this.craftingGrid.m_6596_();
            }
        });

        // Invalidation and refresh run even when no storage is connected or nothing was extracted.
        invalidateConnectedStorage();
        refreshFor(player);
    }

    /**
     * Removes each of the nine stacks with m_8016_ and returns it. Because preferredGridSlot is
     * -1, whatever storage refuses skips the player inventory and the grid and goes straight to
     * m_36176_.
     */
    public void clearCraftingGrid(Player player) {
        for (int slot = 0; slot < GRID_SLOT_COUNT; slot++) {
            returnToStorageThenPlayer(this.craftingGrid.m_8016_(slot), player, -1);
        }
        // Notifies the menu after clearing so the result is recomputed from the empty grid.
        this.m_6199_(this.craftingGrid);
        invalidateConnectedStorage();
        if (player instanceof ServerPlayer serverPlayer) {
            refreshFor(serverPlayer);
        }
    }

    /**
     * Crafts repeatedly into the player's main inventory. Stops when the result is empty, would
     * not fit entirely, the recipe stops matching, or after MAX_SHIFT_CRAFTS. Returns a copy of
     * the first result, or empty when f_46443_ is true or the first result does not fit.
     */
    private ItemStack quickMoveCraftResult(Player player) {
        ItemStack firstResult = this.craftingResult.m_8020_(0);
        if (firstResult.m_41619_() || player.m_9236_().f_46443_) {
            return ItemStack.f_41583_;
        }

        // The first result is copied because the result slot is cleared and refilled on every
        // pass.
        ItemStack original = firstResult.m_41777_();
        PlayerMainInventoryWrapper playerInventory = new PlayerMainInventoryWrapper(player.m_150109_());
        for (int crafts = 0; crafts < MAX_SHIFT_CRAFTS; crafts++) {
            ItemStack result = this.craftingResult.m_8020_(0);
            if (result.m_41619_()) {
                break;
            }
            // A simulated insert comes first, so a result that only partly fits is never split
            // between the inventory and the slot.
            if (!StorageInventoryService.insertStack(playerInventory, result, true).m_41619_()) {
                // Empty when nothing was crafted, so the repeated shift-click stops.
                return crafts == 0 ? ItemStack.f_41583_ : original;
            }
            StorageInventoryService.insertStack(playerInventory, result, false);
            // The slot is cleared before consuming, because consumeOneCraft recomputes it from the
            // reduced grid.
            this.craftingResult.m_6836_(0, ItemStack.f_41583_);

            if (!consumeOneCraft(player)) {
                break;
            }
        }

        return original;
    }

    /**
     * Uses one craft's ingredients. It reads the recipe's remaining items for the grid, removes
     * one item from each filled cell, and hands each remainder back with its cell index. When the
     * grid no longer matches a recipe, it recomputes the result and returns false without touching
     * the grid.
     */
    private boolean consumeOneCraft(Player player) {
        Optional<CraftingRecipe> recipe = currentRecipe(player.m_9236_());
        if (recipe.isEmpty()) {
            updateCraftingResult();
            return false;
        }

        // Remainders are read before the grid shrinks, since the recipe derives them from the
        // current grid contents.
        NonNullList<ItemStack> remaining = recipe.get().m_7457_(this.craftingGrid);
        for (int slot = 0; slot < GRID_SLOT_COUNT; slot++) {
            if (!this.craftingGrid.m_8020_(slot).m_41619_()) {
                this.craftingGrid.m_7407_(slot, 1);
            }
            // Passing the cell index lets a remainder that fits nowhere else go back into the cell
            // it came from.
            returnToStorageThenPlayer(remaining.get(slot), player, slot);
        }

        updateCraftingResult();
        invalidateConnectedStorage();
        if (player instanceof ServerPlayer serverPlayer) {
            refreshFor(serverPlayer);
        }
        return true;
    }

    /**
     * Offers the stack to connected storage first; with no storage, a copy of the whole stack goes
     * on. Only when preferredGridSlot is 0 or more does the rest go to the player's main
     * inventory, then into that grid cell. Anything still left goes to m_36176_ on the player.
     * Empty stacks do nothing.
     */
    private void returnToStorageThenPlayer(ItemStack stack, Player player, int preferredGridSlot) {
        if (stack.m_41619_()) {
            return;
        }

        ItemStack remaining = connectedItemHandler()
                .map(storage -> StorageInventoryService.insertStack(storage, stack, false))
                .orElse(stack.m_41777_());
        if (!remaining.m_41619_() && preferredGridSlot >= 0) {
            PlayerMainInventoryWrapper playerInventory = new PlayerMainInventoryWrapper(player.m_150109_());
            remaining = StorageInventoryService.insertStack(playerInventory, remaining, false);
        }
        if (!remaining.m_41619_() && preferredGridSlot >= 0) {
            ItemStack gridStack = this.craftingGrid.m_8020_(preferredGridSlot);
            if (gridStack.m_41619_()) {
                this.craftingGrid.m_6836_(preferredGridSlot, remaining);
                return;
            }

            if (ItemStack.m_150942_(gridStack, remaining)) {
                // Merging is limited to the cell's free room. Example: the cell holds 60 of a
                // 64-stack item and 10 remain, so 4 merge and 6 go on to m_36176_.
                int moved = Math.min(remaining.m_41613_(), gridStack.m_41741_() - gridStack.m_41613_());
                if (moved > 0) {
                    gridStack.m_41769_(moved);
                    remaining.m_41774_(moved);
                    this.craftingGrid.m_6596_();
                }
            }
        }

        if (!remaining.m_41619_()) {
            player.m_36176_(remaining, false);
        }
    }

    /**
     * Fills the result slot from the first crafting recipe that matches the grid and records that
     * recipe with m_6029_. With no match, it sets the slot to f_41583_.
     */
    private void updateCraftingResult() {
        Level level = this.playerInventory.f_35978_.m_9236_();
        Optional<CraftingRecipe> recipe = currentRecipe(level);
        if (recipe.isEmpty()) {
            this.craftingResult.m_6836_(0, ItemStack.f_41583_);
            return;
        }

        this.craftingResult.m_6029_(recipe.get());
        this.craftingResult.m_6836_(0, recipe.get().m_5874_(this.craftingGrid, level.m_9598_()));
    }

    /**
     * An empty grid skips the recipe lookup entirely.
     */
    private Optional<CraftingRecipe> currentRecipe(Level level) {
        return this.craftingGrid.m_7983_()
                ? Optional.empty()
                : level.m_7465_().m_44015_(RecipeType.f_44107_, this.craftingGrid, level);
    }

    /**
     * Result slot that refuses every placed stack and, when taken by a ServerPlayer, consumes one
     * craft.
     */
    private final class CraftingResultSlot extends Slot {
        private CraftingResultSlot(int x, int y) {
            super(CraftingStorageTerminalMenu.this.craftingResult, 0, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false;
        }

        @Override
        public boolean m_8010_(Player player) {
            // Taking is allowed with an empty cursor, or when the cursor holds a matching stack
            // with room for the whole result. Example: carrying 60 of a 64-stack item, a result of
            // 4 can be taken but 5 cannot.
            ItemStack carried = player.f_36096_.m_142621_();
            ItemStack result = m_7993_();
            return carried.m_41619_()
                    || ItemStack.m_150942_(carried, result)
                        && carried.m_41613_() + result.m_41613_() <= carried.m_41741_();
        }

        @Override
        public void m_142406_(Player player, ItemStack stack) {
            super.m_142406_(player, stack);
            // Ingredients are consumed only for a ServerPlayer, after the superclass take has run.
            if (player instanceof ServerPlayer) {
                consumeOneCraft(player);
            }
        }
    }
}
