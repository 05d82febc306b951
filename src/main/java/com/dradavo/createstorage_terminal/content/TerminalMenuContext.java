/*
 * Record sent in the menu-opening data that names the terminal position and, for a moving
 * terminal, the contraption entity holding it. An id of -1 marks a world terminal, and write emits
 * the id only after a true flag. read mirrors write field for field, so both sides rebuild the
 * same context.
 */
package com.dradavo.createstorage_terminal.content;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public record TerminalMenuContext(BlockPos terminalPos, int contraptionEntityId) {
    private static final int NO_CONTRAPTION = -1;

    public static TerminalMenuContext world(BlockPos terminalPos) {
        return new TerminalMenuContext(terminalPos, NO_CONTRAPTION);
    }

    public static TerminalMenuContext contraption(BlockPos terminalPos, int contraptionEntityId) {
        return new TerminalMenuContext(terminalPos, contraptionEntityId);
    }

    /**
     * Must read in the order write emits: position, contraption flag, then the id only when the
     * flag is set.
     */
    public static TerminalMenuContext read(FriendlyByteBuf buffer) {
        BlockPos terminalPos = buffer.m_130135_();
        int contraptionEntityId = buffer.readBoolean() ? buffer.m_130242_() : NO_CONTRAPTION;
        return new TerminalMenuContext(terminalPos, contraptionEntityId);
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.m_130064_(terminalPos);
        buffer.writeBoolean(isContraption());

        if (isContraption()) {
            buffer.m_130130_(contraptionEntityId);
        }
    }

    public boolean isContraption() {
        return contraptionEntityId != NO_CONTRAPTION;
    }
}
