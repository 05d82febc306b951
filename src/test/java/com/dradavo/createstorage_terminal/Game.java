package com.dradavo.createstorage_terminal;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * A new single-player game of the stand-in host with the mod loaded, driven by console commands
 * as a player drives it.
 */
final class Game {
    final Minecraft minecraft;
    private final Main console;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    Game() {
        this.console = new Main(new PrintStream(output, true, StandardCharsets.UTF_8));
        this.minecraft = console.minecraft();
    }

    /** Runs console commands and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            console.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** The texts the open screen shows, one a line, top to bottom. */
    String screen() {
        return minecraft.render().texts().stream()
                .sorted((a, b) -> a.y() != b.y() ? Integer.compare(a.y(), b.y()) : Integer.compare(a.x(), b.x()))
                .map(text -> text.text())
                .collect(Collectors.joining("\n"));
    }

    IItemHandler storage(int x, int y, int z) {
        return minecraft.serverLevel.m_7702_(new BlockPos(x, y, z)).getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
    }
}
