/*
 * Terminal block that keeps all of StorageTerminalBlock's behaviour and overrides only m_142194_,
 * which builds a CraftingStorageTerminalBlockEntity with the registered crafting terminal type.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingStorageTerminalBlock extends StorageTerminalBlock {

    public CraftingStorageTerminalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Each call makes a new entity for the given position and state; nothing is cached on the
     * block.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CraftingStorageTerminalBlockEntity(ModBlockEntities.CRAFTING_STORAGE_TERMINAL.get(), pos, state);
    }

}
