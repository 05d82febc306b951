// Stand-in for Forge's NetworkEvent, written for this mod's stand-in host.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {
    }

    /** Who sent a message: the server player for one sent to the server, null for one sent to a client. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Every message is handled at once here, so there is nothing to mark. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
