/*
 * Block entity for the storage terminal that acts as its MenuProvider. It supplies a translated
 * title and builds a StorageTerminalMenu bound to its own position when the block opens the screen
 * on the server.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StorageTerminalBlockEntity extends BlockEntity implements MenuProvider {
    public StorageTerminalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Convenience constructor that fills in the registered storage terminal type.
     */
    public StorageTerminalBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.STORAGE_TERMINAL.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.create_storage_terminal.storage_terminal");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Only this entity's position is passed on; the menu resolves the connected storage from
        // it whenever it needs it.
        return new StorageTerminalMenu(containerId, playerInventory, this.f_58858_);
    }
}
