// Stand-in for Minecraft's Minecraft, written for this mod's stand-in host: a single-player game
// that holds the client and its integrated server. The server has one level and one player; the
// client sees that level and has its own copy of the player, with its own inventory.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.level.Level;

public class Minecraft {
    public static final int WINDOW_WIDTH = 480;
    public static final int WINDOW_HEIGHT = 270;

    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public Screen f_91080_;

    public final Level serverLevel = new Level();
    public final Level level = serverLevel.clientView();
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final Player player = new Player(level, serverPlayer.m_19879_());

    /** The modifiers of the current input, and whether the current click is a double-click's second. */
    public boolean shiftDown;
    public boolean controlDown;
    public boolean doubleClick;
    public int mouseX;
    public int mouseY;

    /** A new game: the player stands at 0.5 64 0.5. */
    public Minecraft() {
        serverLevel.addFreshEntity(serverPlayer);
        teleport(0.5D, 64, 0.5D);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void teleport(double x, double y, double z) {
        serverPlayer.setPos(x, y, z);
        player.setPos(x, y, z);
    }

    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, WINDOW_WIDTH, WINDOW_HEIGHT);
        }
    }

    /** One server tick: time goes on, the open menu broadcasts and is copied to the client, and closes once invalid. */
    public void tick() {
        serverLevel.tickTime();
        AbstractContainerMenu menu = serverPlayer.f_36096_;
        if (menu != null) {
            menu.m_38946_();
            syncMenus();
            if (!menu.m_6875_(serverPlayer)) {
                closeContainer();
            }
        }
    }

    /** Closes the menu on both sides, then the screen. */
    public void closeContainer() {
        if (serverPlayer.f_36096_ != null) {
            serverPlayer.f_36096_.m_6877_(serverPlayer);
            serverPlayer.f_36096_ = null;
        }
        if (player.f_36096_ != null) {
            player.f_36096_.m_6877_(player);
            player.f_36096_ = null;
        }
        syncInventory();
        setScreen(null);
    }

    /** A slot click reaches the server's menu, which then broadcasts. */
    public void clickSlot(int slotId, int button, ClickType type) {
        AbstractContainerMenu menu = serverPlayer.f_36096_;
        if (menu != null) {
            menu.clicked(slotId, button, type, serverPlayer);
            menu.m_38946_();
            syncMenus();
        }
    }

    /** What the slot sync packets would do: the client's menu gets the server menu's slots and cursor stack. */
    public void syncMenus() {
        AbstractContainerMenu server = serverPlayer.f_36096_;
        AbstractContainerMenu client = player.f_36096_;
        syncInventory();
        if (server != null && client != null && server.containerId == client.containerId) {
            for (int i = 0; i < server.f_38839_.size(); i++) {
                // The player's own slots came with the inventory.
                if (client.f_38839_.get(i).f_40218_ != player.m_150109_()) {
                    client.f_38839_.get(i).m_5852_(server.f_38839_.get(i).m_7993_().m_41777_());
                }
            }
            client.m_142503_(server.m_142621_().m_41777_());
        }
    }

    private void syncInventory() {
        for (int slot = 0; slot < serverPlayer.m_150109_().getContainerSize(); slot++) {
            player.m_150109_().m_6836_(slot, serverPlayer.m_150109_().m_8020_(slot).m_41777_());
        }
    }

    /** Draws the open screen with the mouse where it last was. */
    public GuiGraphics render() {
        GuiGraphics guiGraphics = new GuiGraphics(WINDOW_WIDTH, WINDOW_HEIGHT);
        if (f_91080_ != null) {
            f_91080_.m_88315_(guiGraphics, mouseX, mouseY, 0);
        }
        return guiGraphics;
    }
}
