/*
 * Registers the block entity types for the plain and crafting storage terminals in the
 * create_storage_terminal namespace through one deferred register. Each type is tied to its block
 * from ModBlocks, and nothing is registered until register attaches the register to an event bus.
 */
package com.dradavo.createstorage_terminal.registry;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalBlockEntity;
import com.dradavo.createstorage_terminal.content.StorageTerminalBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    /**
     * Uses the same namespace and the same ids as the block, item and menu registers, so each
     * terminal's entries line up across all four.
     */
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "create_storage_terminal");

    /**
     * The builder supplier runs only when registration fires, so ModBlocks.STORAGE_TERMINAL.get()
     * resolves then, and it needs the blocks to be registered first.
     */
    public static final RegistryObject<BlockEntityType<StorageTerminalBlockEntity>> STORAGE_TERMINAL =
            BLOCK_ENTITIES.register("storage_terminal", () -> BlockEntityType.Builder.m_155273_(StorageTerminalBlockEntity::new, ModBlocks.STORAGE_TERMINAL.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CraftingStorageTerminalBlockEntity>> CRAFTING_STORAGE_TERMINAL =
            BLOCK_ENTITIES.register("crafting_storage_terminal", () -> BlockEntityType.Builder.m_155273_(CraftingStorageTerminalBlockEntity::new, ModBlocks.CRAFTING_STORAGE_TERMINAL.get()).m_58966_(null));

    private ModBlockEntities() {
    }

    /**
     * Call once with the bus that fires registry events, before they run; otherwise neither field
     * is filled and get() on them fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
