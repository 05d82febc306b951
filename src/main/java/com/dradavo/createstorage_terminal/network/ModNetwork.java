/*
 * Sets up the mod's single SimpleChannel and registers every packet type on it. Six message types
 * go client to server and one goes server to client, each with its encoder, decoder and
 * main-thread handler. register must run before sendToServer or sendToPlayer, because channel
 * stays null until then.
 */
package com.dradavo.createstorage_terminal.network;

import com.dradavo.createstorage_terminal.CreateStorageTerminal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
	/**
	 * Client and server must report exactly this string; both accept-version checks use equals, so
	 * any other value is refused.
	 */
	private static final String PROTOCOL_VERSION = "2";
	private static SimpleChannel channel;

	private ModNetwork() {
	}

	public static void register() {
		channel = NetworkRegistry.ChannelBuilder
			.named(CreateStorageTerminal.id("main"))
			.networkProtocolVersion(() -> PROTOCOL_VERSION)
			.clientAcceptedVersions(PROTOCOL_VERSION::equals)
			.serverAcceptedVersions(PROTOCOL_VERSION::equals)
			.simpleChannel();

		// Message ids come from registration order, 0 through 6. Reordering or inserting a
		// registration changes the wire ids, so both sides must register the same list in the same
		// order.
		int id = 0;
		channel.messageBuilder(RefreshTerminalPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(RefreshTerminalPacket::write)
			.decoder(RefreshTerminalPacket::new)
			.consumerMainThread(RefreshTerminalPacket::handle)
			.add();
		channel.messageBuilder(DepositAllPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(DepositAllPacket::write)
			.decoder(DepositAllPacket::new)
			.consumerMainThread(DepositAllPacket::handle)
			.add();
		channel.messageBuilder(InsertCarriedPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(InsertCarriedPacket::write)
			.decoder(InsertCarriedPacket::new)
			.consumerMainThread(InsertCarriedPacket::handle)
			.add();
		channel.messageBuilder(ExtractItemPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(ExtractItemPacket::write)
			.decoder(ExtractItemPacket::new)
			.consumerMainThread(ExtractItemPacket::handle)
			.add();
		channel.messageBuilder(FillCraftingSlotPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(FillCraftingSlotPacket::write)
			.decoder(FillCraftingSlotPacket::new)
			.consumerMainThread(FillCraftingSlotPacket::handle)
			.add();
		channel.messageBuilder(ClearCraftingGridPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
			.encoder(ClearCraftingGridPacket::write)
			.decoder(ClearCraftingGridPacket::new)
			.consumerMainThread(ClearCraftingGridPacket::handle)
			.add();
		// The only client-bound message; its handler runs client code.
		channel.messageBuilder(SyncTerminalItemsPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
			.encoder(SyncTerminalItemsPacket::write)
			.decoder(SyncTerminalItemsPacket::new)
			.consumerMainThread(SyncTerminalItemsPacket::handle)
			.add();
	}

	public static void sendToServer(Object packet) {
		channel.sendToServer(packet);
	}

	public static void sendToPlayer(ServerPlayer player, Object packet) {
		// Sends to just this one player.
		channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}
}
