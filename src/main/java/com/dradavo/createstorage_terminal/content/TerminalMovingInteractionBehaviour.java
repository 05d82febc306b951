/*
 * Handles a player using a storage or crafting terminal that is riding on a Create contraption. On
 * the server it builds a context from the block's local position and the contraption entity id,
 * and checks the terminal with a matching storage context. If the check passes, it opens either
 * the plain or the crafting menu and writes the context so the client builds the same menu.
 * register binds one instance to each of the two terminal blocks.
 */
package com.dradavo.createstorage_terminal.content;

import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkHooks;

public final class TerminalMovingInteractionBehaviour extends MovingInteractionBehaviour {
    private final Block terminalBlock;
    /**
     * Selects both the title and the menu class; true for the crafting terminal.
     */
    private final boolean craftingTerminal;

    public TerminalMovingInteractionBehaviour(Block terminalBlock, boolean craftingTerminal) {
        this.terminalBlock = terminalBlock;
        this.craftingTerminal = craftingTerminal;
    }

    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        // The client reports the use as handled without opening anything; the server does the
        // work.
        if (player.m_9236_().f_46443_) {
            return true;
        }

        TerminalMenuContext context = TerminalMenuContext.contraption(localPos, contraptionEntity.m_19879_());

        if (player instanceof ServerPlayer serverPlayer) {
            TerminalStorageContext storageContext = TerminalStorageContext.contraption(localPos, contraptionEntity.m_19879_());

            // An invalid terminal still returns true, so the click is consumed without opening a
            // screen.
            if (!storageContext.isTerminalValid(player, terminalBlock)) {
                return true;
            }

            // No block entity is involved here; the anonymous provider captures the contraption
            // context so either menu type is built from it.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return craftingTerminal
                            ? Component.m_237115_("block.create_storage_terminal.crafting_storage_terminal")
                            : Component.m_237115_("block.create_storage_terminal.storage_terminal");
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player menuPlayer) {
                    return craftingTerminal
                            ? new CraftingStorageTerminalMenu(containerId, playerInventory, context)
                            : new StorageTerminalMenu(containerId, playerInventory, context);
                }
            }, context::write);
        }

        // Every path returns true, so the contraption treats each use as handled.
        return true;
    }

    /**
     * Calls get on both registered terminal blocks, so it can only run once those entries exist.
     */
    public static void register() {
        REGISTRY.register(
                ModBlocks.STORAGE_TERMINAL.get(),
                new TerminalMovingInteractionBehaviour(ModBlocks.STORAGE_TERMINAL.get(), false)
        );
        REGISTRY.register(
                ModBlocks.CRAFTING_STORAGE_TERMINAL.get(),
                new TerminalMovingInteractionBehaviour(ModBlocks.CRAFTING_STORAGE_TERMINAL.get(), true)
        );
    }
}
