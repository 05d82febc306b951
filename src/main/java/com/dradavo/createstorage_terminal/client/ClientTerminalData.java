package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.network.SyncTerminalItemsPacket;

import net.minecraft.client.Minecraft;

public final class ClientTerminalData {
    private ClientTerminalData() {}

    private static SyncTerminalItemsPacket pending;

    public static void handleSync(SyncTerminalItemsPacket packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        // A sync for a terminal whose screen is not open, such as the first one, sent before the
        // screen opens, is kept until that terminal's screen opens.
        if (minecraft.f_91080_ instanceof StorageTerminalScreen<?> screen
                && screen.getTerminalMenu().getTerminalPos().equals(packet.terminalPos())) {
            screen.updateEntries(packet.hasStorage(), packet.storageName(), packet.usedSlots(), packet.totalSlots(), packet.entries());
        } else {
            pending = packet;
        }
    }

    static void takePending(StorageTerminalScreen<?> screen) {
        if (pending != null && screen.getTerminalMenu().getTerminalPos().equals(pending.terminalPos())) {
            screen.updateEntries(pending.hasStorage(), pending.storageName(), pending.usedSlots(), pending.totalSlots(), pending.entries());
            pending = null;
        }
    }
}
