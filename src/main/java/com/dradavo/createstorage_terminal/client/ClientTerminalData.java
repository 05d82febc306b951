package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.network.SyncTerminalItemsPacket;

import net.minecraft.client.Minecraft;

public final class ClientTerminalData {
    private ClientTerminalData() {}

    public static void handleSync(SyncTerminalItemsPacket packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        // A sync is dropped when no terminal screen is open or the open screen belongs to a
        // different terminal position.
        if (minecraft.f_91080_ instanceof StorageTerminalScreen<?> screen
                && screen.getTerminalMenu().getTerminalPos().equals(packet.terminalPos())) {
            screen.updateEntries(packet.hasStorage(), packet.storageName(), packet.usedSlots(), packet.totalSlots(), packet.entries());
        }
    }
}
