/*
 * Registers the menu types for both terminals. Each factory rebuilds a terminal menu on the
 * receiving side from the window id, the player inventory and a TerminalMenuContext read from the
 * extra data buffer sent when the menu opens.
 */
package com.dradavo.createstorage_terminal.registry;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;
import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;
import com.dradavo.createstorage_terminal.content.TerminalMenuContext;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "create_storage_terminal");

    /**
     * IForgeMenuType.create makes a type whose factory receives that buffer, so whatever opens
     * this menu must write the data TerminalMenuContext.read expects, in the same layout.
     */
    public static final RegistryObject<MenuType<StorageTerminalMenu>> STORAGE_TERMINAL =
            MENUS.register("storage_terminal", () -> IForgeMenuType.create(
                    (windowId, inventory, buffer) -> new StorageTerminalMenu(windowId, inventory, TerminalMenuContext.read(buffer))));

    /**
     * Uses the same TerminalMenuContext.read as the plain terminal, so both menus share one buffer
     * format and differ only in the menu class they build.
     */
    public static final RegistryObject<MenuType<CraftingStorageTerminalMenu>> CRAFTING_STORAGE_TERMINAL =
            MENUS.register("crafting_storage_terminal", () -> IForgeMenuType.create(
                    (windowId, inventory, buffer) -> new CraftingStorageTerminalMenu(windowId, inventory, TerminalMenuContext.read(buffer))));

    private ModMenus() {
    }

    /**
     * Like the other registers, this must be attached to the bus before registration, or neither
     * menu type exists when a terminal is opened.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
