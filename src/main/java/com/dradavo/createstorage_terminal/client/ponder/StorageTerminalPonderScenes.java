/*
 * Builds one Ponder storyboard that shows two vault blocks, brings in a terminal east of them, and
 * walks through opening, browsing, extracting, depositing and the disconnected case. Steps run in
 * call order, and each idle moves the timeline on. Every showText is followed by an idle 5 to 10
 * ticks longer than its duration, so the previous panel has closed before the next one appears.
 * Each outline lasts exactly as long as the text it accompanies.
 */
package com.dradavo.createstorage_terminal.client.ponder;

import com.simibubi.create.AllItems;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class StorageTerminalPonderScenes {
    private StorageTerminalPonderScenes() {
    }

    public static void storageTerminal(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("storage_terminal", "Managing Create storage with a Storage Terminal");
        // The plate starts at x 0, z 0 and spans 5 blocks, so the grid covers x and z from 0 to 4.
        // That keeps every position below inside it.
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(0.85f);
        scene.showBasePlate();

        // The vaults sit at x 1 and 2 and the terminal at x 3 on the same row. This places the
        // terminal against the east face of vaultRight, which is why the overlays point at the
        // EAST faces.
        BlockPos vaultLeft = util.grid().at(1, 1, 2);
        BlockPos vaultRight = util.grid().at(2, 1, 2);
        BlockPos terminal = util.grid().at(3, 1, 2);

        // Layer 0 is the base plate, shown before anything stands on it.
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(5);
        // fromTo selects the cuboid that spans both vault positions, so they appear together.
        scene.world().showSection(util.select().fromTo(vaultLeft, vaultRight), Direction.DOWN);
        scene.idle(10);

        scene.overlay().showText(65)
                .text("A Storage Terminal reads the item storage directly behind it.")
                .pointAt(util.vector().blockSurface(vaultRight, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        scene.overlay().showOutline(PonderPalette.OUTPUT, "connected_vault", util.select().fromTo(vaultLeft, vaultRight), 65);
        scene.idle(70);

        // The terminal is revealed only after the vault explanation, so it appears as a separate
        // step.
        scene.world().showSection(util.select().position(terminal), Direction.WEST);
        scene.idle(10);
        scene.overlay().showText(70)
                .text("Mount the terminal on the side of an Item Vault or another item handler.")
                .pointAt(util.vector().blockSurface(terminal, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        scene.overlay().showOutline(PonderPalette.GREEN, "terminal", util.select().position(terminal), 70);
        scene.idle(80);

        scene.overlay().showControls(util.vector().blockSurface(terminal, Direction.EAST), Pointing.LEFT, 45).rightClick();
        scene.overlay().showText(60)
                .text("Right-click the screen to open the Storage Terminal interface.")
                .pointAt(util.vector().blockSurface(terminal, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(65);

        // Three item entities at y 2.15, 0.5 apart along x, drift slowly upward at 0.03 per tick.
        // They hold 64, 32 and 16 items to stand for the totals the text describes.
        scene.world().createItemEntity(util.vector().of(1.5, 2.15, 1.45), util.vector().of(0, 0.03, 0), new ItemStack(Items.COBBLESTONE, 64));
        scene.world().createItemEntity(util.vector().of(2.0, 2.15, 1.45), util.vector().of(0, 0.03, 0), new ItemStack(AllItems.ANDESITE_ALLOY.get(), 32));
        scene.world().createItemEntity(util.vector().of(2.5, 2.15, 1.45), util.vector().of(0, 0.03, 0), new ItemStack(AllItems.BRASS_SHEET.get(), 16));
        scene.overlay().showText(75)
                .text("The GUI combines matching stacks into totals, with search and sorting for large vaults.")
                .pointAt(util.vector().topOf(terminal))
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(85);

        // This control hint sits at y 1.55, above the deposit hint at y 1.2 on the same x and z.
        scene.overlay().showControls(util.vector().of(3.75, 1.55, 2.5), Pointing.LEFT, 45).leftClick().withItem(new ItemStack(Items.COBBLESTONE));
        scene.overlay().showText(65)
                .text("Click an entry to extract a stack. Right-click extracts half, and shift-click extracts as much as possible.")
                .pointAt(util.vector().blockSurface(terminal, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(75);

        scene.overlay().showControls(util.vector().of(3.75, 1.2, 2.5), Pointing.LEFT, 45).rightClick().withItem(new ItemStack(Blocks.OAK_PLANKS));
        scene.overlay().showText(65)
                .text("Use Deposit All to push compatible items from your inventory into the connected storage.")
                .pointAt(util.vector().blockSurface(vaultRight, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        // Success sparkles at the terminal accompany the deposit text.
        scene.effects().indicateSuccess(terminal);
        scene.idle(75);

        scene.overlay().showText(80)
                .text("If no storage is connected, the terminal warns you instead of showing an empty vault.")
                .pointAt(util.vector().blockSurface(terminal, Direction.EAST))
                .placeNearTarget()
                .attachKeyFrame();
        // The vaults are hidden while the warning text is shown, leaving the terminal with nothing
        // behind it. The final idle ends the scene.
        scene.world().hideSection(util.select().fromTo(vaultLeft, vaultRight), Direction.WEST);
        scene.idle(90);
    }
}
