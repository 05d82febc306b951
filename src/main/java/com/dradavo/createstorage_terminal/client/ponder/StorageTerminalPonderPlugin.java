/*
 * Registers the Ponder content for the storage terminal. registerScenes attaches one storyboard,
 * built by StorageTerminalPonderScenes.storageTerminal, to the storage_terminal component under
 * Create's logistics tag. registerTags creates an indexed storage_terminals tag, using the
 * terminal block's item, and then adds the component to both that tag and the logistics tag.
 */
package com.dradavo.createstorage_terminal.client.ponder;

import com.dradavo.createstorage_terminal.CreateStorageTerminal;
import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class StorageTerminalPonderPlugin implements PonderPlugin {
    /**
     * Component id shared by the scene registration and both tag additions, so all three refer to
     * the same entry.
     */
    private static final ResourceLocation STORAGE_TERMINAL = CreateStorageTerminal.id("storage_terminal");
    /**
     * Id of the new tag, which is separate from the component id above.
     */
    private static final ResourceLocation STORAGE_TERMINALS = CreateStorageTerminal.id("storage_terminals");

    @Override
    public String getModId() {
        return "create_storage_terminal";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        helper.forComponents(STORAGE_TERMINAL)
                .addStoryBoard("storage_terminal", StorageTerminalPonderScenes::storageTerminal, AllCreatePonderTags.LOGISTICS);
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        helper.registerTag(STORAGE_TERMINALS)
                .title("Storage Terminals")
                .description("Viewing, searching, depositing and extracting items from connected Create storage")
                .item(ModBlocks.STORAGE_TERMINAL.get(), true, true)
                .addToIndex()
                .register();
        // Putting the component in both tags lists the terminal under Create's logistics category
        // as well as under its own tag.
        helper.addToTag(AllCreatePonderTags.LOGISTICS).add(STORAGE_TERMINAL);
        helper.addToTag(STORAGE_TERMINALS).add(STORAGE_TERMINAL);
    }
}
