/*
 * Checks what starting a Game registers for the mod. For each terminal it checks a block, a
 * BlockItem, a block entity type, a menu type with a screen, and a Create moving-interaction
 * behaviour; it also checks the network channel and the creative tab contents. assertTerminal runs
 * the shared checks for one registry path and returns the item, so a caller can check its class
 * further.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalBlockItem;
import com.dradavo.createstorage_terminal.content.TerminalMovingInteractionBehaviour;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** What loading the mod registers, and the creative tab. */
class LoadTest {
    @Test
    void loadRegistersBothTerminals() {
        // Constructing a Game loads the mod; the instance itself is not needed.
        new Game();
        assertTerminal("storage_terminal");
        assertInstanceOf(CraftingStorageTerminalBlockItem.class, assertTerminal("crafting_storage_terminal"));
        // The main channel must carry protocol version "2".
        assertEquals("2", NetworkRegistry.findChannel(new ResourceLocation("create_storage_terminal", "main")).protocolVersion());
    }

    @Test
    void createTabListsTerminalsInOrder() {
        String tab = new Game().run("tab");
        // The tab lists the plain terminal before the crafting one, each indented by two spaces,
        // and the building blocks tab lists nothing.
        assertTrue(tab.contains("  Storage Terminal\n  Crafting Storage Terminal\n"), tab);
        assertTrue(ModLoader.BUILDING_BLOCKS.getDisplayItems().isEmpty());
    }

    private static BlockItem assertTerminal(String path) {
        ResourceLocation id = new ResourceLocation("create_storage_terminal", path);
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        BlockItem item = assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertTrue(MenuScreens.isRegistered(ForgeRegistries.MENU_TYPES.getValue(id)));
        assertInstanceOf(TerminalMovingInteractionBehaviour.class, MovingInteractionBehaviour.REGISTRY.get(block));
        return item;
    }
}
