// Stand-in for Forge's NetworkHooks, written for this mod's stand-in host: opening a menu builds
// the server's menu, then the client's menu from the extra data, then its screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (player.f_36096_ != null) {
            minecraft.closeContainer();
        }
        int containerId = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;

        FriendlyByteBuf buffer = new FriendlyByteBuf();
        extraData.accept(buffer);
        Player clientPlayer = minecraft.player;
        clientPlayer.f_36096_ = menu.getType().create(containerId, clientPlayer.m_150109_(), buffer);
        minecraft.setScreen(MenuScreens.create(clientPlayer.f_36096_, clientPlayer.m_150109_(), provider.m_5446_()));
        minecraft.syncMenus();
    }
}
