/*
 * Places terminals and chests, assembles them into a Create contraption through the console, and
 * checks that the terminal still works from the moving contraption: it lists and extracts from the
 * contraption's storage, closes when moved away, and turns with the wrench. The assemble helper
 * parses the new entity id from the command output. TerminalStorageContext.contraption is then
 * addressed by that id and a position local to the contraption, where 0 0 0 is the terminal's cell
 * and 0 0 1 is the chest's.
 */
package com.dradavo.createstorage_terminal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradavo.createstorage_terminal.content.TerminalStorageContext;
import com.dradavo.createstorage_terminal.registry.ModBlocks;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** A terminal on a contraption, and the wrench. */
class ContraptionTest {
    private final Game game = new Game();

    /** Assembles the box between the two corners and returns the new contraption's id. */
    private int assemble(String corners) {
        String out = game.run("assemble " + corners);
        // Takes the number right after "Assembled contraption " up to the next space; parseInt
        // throws if the output has any other shape.
        return Integer.parseInt(out.split("Assembled contraption ")[1].split(" ")[0]);
    }

    private AbstractContraptionEntity entity(int id) {
        // Looks the id up through the server level and casts the result to Create's contraption
        // entity.
        return (AbstractContraptionEntity) game.minecraft.serverLevel.m_6815_(id);
    }

    @Test
    void terminalOnAContraptionShowsItsStorage() {
        // Two chests at 0 64 2 and 1 64 2 hold 70 cobblestone and 6 oak logs, with the terminal in
        // front of the first; assembly then takes the box from 0 64 1 to 1 64 2.
        game.run("chest 0 64 2", "chest 1 64 2", "put 0 64 2 cobblestone 70", "put 1 64 2 oak_log 6",
                "place create_storage_terminal:storage_terminal 0 64 1 north");
        int id = assemble("0 64 1 1 64 2");
        // usec addresses the contraption by id and the local cell 0 0 0, which is the terminal.
        game.run("usec " + id + " 0 0 0", "tick 10");
        String screen = game.screen();
        assertTrue(screen.contains("Cobblestone\n70\nOak Log\n6") && screen.contains("Contraption ..."), screen);
        // The click takes one stack, 64 of the 70, and that empties the first slot of the
        // contraption's storage.
        game.run("click 200 70");
        assertEquals(64, game.minecraft.serverPlayer.m_150109_().m_8020_(0).m_41613_());
        assertTrue(entity(id).getContraption().getStorage().getAllItems().getStackInSlot(0).m_41619_());
        // Moving the contraption 20 blocks closes the screen; the local cell 0 0 1 is the chest,
        // which has nothing to use.
        assertTrue(game.run("move " + id + " 20 0 0", "tick").contains("the screen closed"));
        assertTrue(game.run("usec " + id + " 0 0 1").contains("Nothing to use"));
        assertNull(game.minecraft.f_91080_);
    }

    @Test
    void wrenchTurnsTheTerminalAndItsShape() {
        // Wrenching turns the terminal from north to east, and its shape turns with it to lie
        // against the west side, x 0 to 6.5.
        game.run("place create_storage_terminal:storage_terminal 5 64 5 north", "wrench 5 64 5");
        String block = game.run("block 5 64 5");
        assertTrue(block.contains("facing=east") && block.contains("x 0 to 6.5"), block);
    }

    @Test
    void contextNeedsTheEntityTheTerminalAndSlots() {
        var player = game.minecraft.serverPlayer;
        Block terminal = ModBlocks.STORAGE_TERMINAL.get();
        game.run("chest 0 64 2", "place create_storage_terminal:storage_terminal 0 64 1 north",
                "place create_storage_terminal:storage_terminal 3 64 1 north");
        int id = assemble("0 64 1 0 64 2");
        int bare = assemble("3 64 1 3 64 1"); // the terminal alone, no storage
        TerminalStorageContext context = TerminalStorageContext.contraption(new BlockPos(0, 0, 0), id);
        // Local 0 0 0 on the first contraption resolves to its storage under the name Contraption
        // Storage.
        assertEquals("Contraption Storage", context.resolve(player, terminal).orElseThrow().displayName().getString());

        // The chest's local cell is not a terminal, and the lone terminal has no storage, so both
        // resolve to nothing.
        TerminalStorageContext chest = TerminalStorageContext.contraption(new BlockPos(0, 0, 1), id);
        assertTrue(chest.resolve(player, terminal).isEmpty());
        assertFalse(chest.isTerminalValid(player, terminal));
        assertTrue(TerminalStorageContext.contraption(new BlockPos(0, 0, 0), bare).resolve(player, terminal).isEmpty());

        // Once the entity is discarded, the same context resolves to nothing and is no longer
        // valid.
        entity(id).discard();
        assertTrue(context.resolve(player, terminal).isEmpty());
        assertFalse(context.isTerminalValid(player, terminal));
    }

    @Test
    void reachIsMeasuredFromWhereTheTerminalIsNow() {
        // The player stands at x 40.5, far from the terminal at x 0; moving the contraption 40
        // along x brings the terminal within reach, so reach is checked from the contraption's
        // current place.
        game.run("chest 0 64 2", "place create_storage_terminal:storage_terminal 0 64 1 north", "tp 40.5 64 0.5");
        int id = assemble("0 64 1 0 64 2");
        TerminalStorageContext context = TerminalStorageContext.contraption(new BlockPos(0, 0, 0), id);
        Block terminal = ModBlocks.STORAGE_TERMINAL.get();
        assertFalse(context.isTerminalValid(game.minecraft.serverPlayer, terminal));
        game.run("move " + id + " 40 0 0");
        assertTrue(context.isTerminalValid(game.minecraft.serverPlayer, terminal));
    }
}
