/*
 * Mod entry point: the constructor adds the block, item, block entity and menu registries to the
 * mod event bus, then hooks common setup and creative tab filling, and adds the client setup
 * listener only on the client. Common setup defers the network and moving-interaction
 * registrations to the main thread.
 */
package com.dradavo.createstorage_terminal;

import com.dradavo.createstorage_terminal.client.ModClient;
import com.dradavo.createstorage_terminal.content.TerminalMovingInteractionBehaviour;
import com.dradavo.createstorage_terminal.network.ModNetwork;
import com.dradavo.createstorage_terminal.registry.ModBlockEntities;
import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.dradavo.createstorage_terminal.registry.ModItems;
import com.dradavo.createstorage_terminal.registry.ModMenus;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(CreateStorageTerminal.MOD_ID)
public class CreateStorageTerminal {
    public static final String MOD_ID = "create_storage_terminal";

    public CreateStorageTerminal() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModBlockEntities.register(modBus);
        ModMenus.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(ModItems::addCreative);

        // The nested supplier means ModClient is only touched when running on the client, so a
        // dedicated server never loads the client screen classes.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modBus.addListener(ModClient::onClientSetup));
    }

    /**
     * Builds a namespaced location, for example id("terminal") gives
     * create_storage_terminal:terminal.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs both registrations on the main thread after the parallel setup phase,
        // rather than on the setup worker thread.
        event.enqueueWork(() -> {
            ModNetwork.register();
            TerminalMovingInteractionBehaviour.register();
        });
    }
}
