/*
 * Runs the ponder console command for the storage terminal and checks the printed scene for its
 * title, both tags, the no-storage warning and an end tick; an item with no scene must report
 * none.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The Storage Terminal's Ponder scene. */
class PonderTest {
    @Test
    void storageTerminalScenePlaysToTheEnd() {
        Game game = new Game();
        String out = game.run("ponder create_storage_terminal:storage_terminal");
        assertTrue(out.contains("title: Managing Create storage with a Storage Terminal"), out);
        assertTrue(out.contains("tag create:logistics"), out);
        assertTrue(out.contains("tag Storage Terminals"), out);
        assertTrue(out.contains("If no storage is connected, the terminal warns you instead of showing an empty vault."), out);
        assertTrue(out.contains("scene ended at tick "), out);
        assertTrue(game.run("ponder cobblestone").contains("No Ponder scene"));
    }
}
