/*
 * Registers a block item for each terminal and adds both to Create's base creative tab. The item
 * suppliers look up their blocks in ModBlocks, so they rely on block registration having run
 * first.
 */
package com.dradavo.createstorage_terminal.registry;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalBlockItem;
import com.simibubi.create.AllCreativeModeTabs;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "create_storage_terminal");

    public static final RegistryObject<BlockItem> STORAGE_TERMINAL =
            ITEMS.register("storage_terminal", () -> new BlockItem(ModBlocks.STORAGE_TERMINAL.get(), new Item.Properties()));

    /**
     * Typed as BlockItem, although the supplier builds a CraftingStorageTerminalBlockItem, so
     * callers see only BlockItem methods unless they cast.
     */
    public static final RegistryObject<BlockItem> CRAFTING_STORAGE_TERMINAL =
            ITEMS.register("crafting_storage_terminal", () -> new CraftingStorageTerminalBlockItem(ModBlocks.CRAFTING_STORAGE_TERMINAL.get(), new Item.Properties()));

    private ModItems() {
    }

    /**
     * Attach to the event bus during setup, like the other registers; the items are created only
     * when that bus fires item registration.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * Listener for the creative tab contents event. For any tab other than Create's base tab, it
     * adds nothing.
     */
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey()) {
            // Entries are accepted in this order, so the plain terminal comes before the crafting
            // terminal in the tab.
            event.accept(STORAGE_TERMINAL);
            event.accept(CRAFTING_STORAGE_TERMINAL);
        }
    }
}
