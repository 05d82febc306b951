/*
 * Registers the two terminal blocks under the create_storage_terminal namespace through a deferred
 * register. ModBlockEntities and ModItems read these blocks back through get(), so those lookups
 * work only after block registration has run.
 */
package com.dradavo.createstorage_terminal.registry;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalBlock;
import com.dradavo.createstorage_terminal.content.StorageTerminalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "create_storage_terminal");

    /**
     * Both blocks come from an identical property chain, so they differ only in their block class.
     * The supplier builds the block when registration fires, not when this class loads.
     */
    public static final RegistryObject<StorageTerminalBlock> STORAGE_TERMINAL =
            BLOCKS.register("storage_terminal", () -> new StorageTerminalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));

    /**
     * Shares the crafting_storage_terminal id with its block entity, item and menu, which keeps
     * the four registries aligned on one name.
     */
    public static final RegistryObject<CraftingStorageTerminalBlock> CRAFTING_STORAGE_TERMINAL =
            BLOCKS.register("crafting_storage_terminal", () -> new CraftingStorageTerminalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(1.5F, 6.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));

    private ModBlocks() {
    }

    /**
     * Must run before registration events, because the block entity and item suppliers call get()
     * on these fields.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
