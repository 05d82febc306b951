/*
 * Runs on client setup, deferred to the main thread. It binds each terminal menu type to the
 * constructor of its screen and adds the Ponder plugin to the index.
 */
package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.client.ponder.StorageTerminalPonderPlugin;
import com.dradavo.createstorage_terminal.registry.ModMenus;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ModClient {
    private ModClient() {}

    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Plain terminals use the generic screen, and crafting terminals use the subclass that
            // adds the grid panel.
            MenuScreens.m_96206_(ModMenus.STORAGE_TERMINAL.get(),
                    (menu, inventory, title) -> new StorageTerminalScreen<>(menu, inventory, title));
            MenuScreens.m_96206_(ModMenus.CRAFTING_STORAGE_TERMINAL.get(),
                    (menu, inventory, title) -> new CraftingStorageTerminalScreen(menu, inventory, title));
            PonderIndex.addPlugin(new StorageTerminalPonderPlugin());
        });
    }
}
