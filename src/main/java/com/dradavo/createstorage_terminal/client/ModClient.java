package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.client.ponder.StorageTerminalPonderPlugin;
import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;
import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;
import com.dradavo.createstorage_terminal.registry.ModMenus;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ModClient {
    private ModClient() {}

    @SuppressWarnings("unchecked")
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Screen factories are registered inside enqueueWork so they run on the main thread rather
        // than during parallel setup.
        event.enqueueWork(() -> {
            // The unchecked casts assume each menu type produces the menu class its screen
            // expects. A mismatch surfaces only when that screen opens.
            MenuScreens.m_96206_((MenuType<StorageTerminalMenu>) ModMenus.STORAGE_TERMINAL.get(),
                    (menu, inventory, title) -> new StorageTerminalScreen<>(menu, inventory, title));
            MenuScreens.m_96206_((MenuType<CraftingStorageTerminalMenu>) ModMenus.CRAFTING_STORAGE_TERMINAL.get(),
                    (menu, inventory, title) -> new CraftingStorageTerminalScreen(menu, inventory, title));
            PonderIndex.addPlugin(new StorageTerminalPonderPlugin());
        });
    }
}
