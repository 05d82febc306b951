/*
 * Block entity for the crafting terminal. Storage behaviour comes from StorageTerminalBlockEntity,
 * and this class adds its own translation key in m_5446_. Its m_7208_ opens a
 * CraftingStorageTerminalMenu that receives only this entity's position (f_58858_), not the entity
 * itself, so the menu works from that position.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingStorageTerminalBlockEntity extends StorageTerminalBlockEntity {

    public CraftingStorageTerminalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Fills in the registered crafting terminal type; both constructors end in the same superclass
     * call.
     */
    public CraftingStorageTerminalBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.CRAFTING_STORAGE_TERMINAL.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.create_storage_terminal.crafting_storage_terminal");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new CraftingStorageTerminalMenu(containerId, inventory, this.f_58858_);
    }

}
