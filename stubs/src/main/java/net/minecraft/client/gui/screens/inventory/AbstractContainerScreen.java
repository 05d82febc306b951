// Stand-in for Minecraft's AbstractContainerScreen, written for this mod's stand-in host: draws a
// menu's slots and sends the clicks on them to the server's menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    private Slot lastClicked;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_;
            int y = f_97736_ + slot.f_40221_;
            if (slot == slotAt(mouseX, mouseY)) {
                guiGraphics.m_280509_(x, y, x + 16, y + 16, 0x80FFFFFF);
            }
            guiGraphics.m_280480_(slot.m_7993_(), x, y);
            guiGraphics.renderItemDecorations(f_96547_, slot.m_7993_(), x, y);
        }
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        m_280003_(guiGraphics, mouseX, mouseY);
        guiGraphics.m_280168_().m_85849_();
        ItemStack carried = f_97732_.m_142621_();
        guiGraphics.m_280480_(carried, mouseX - 8, mouseY - 8);
        guiGraphics.renderItemDecorations(f_96547_, carried, mouseX - 8, mouseY - 8);
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(f_96547_, f_96539_, 8, 6, 0xFF404040, false);
        guiGraphics.m_280614_(f_96547_, f_169604_, 8, f_97727_ - 94, 0xFF404040, false);
    }

    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        Slot hovered = slotAt(mouseX, mouseY);
        if (f_97732_.m_142621_().m_41619_() && hovered != null && hovered.m_6657_()) {
            guiGraphics.m_280153_(f_96547_, hovered.m_7993_(), mouseX, mouseY);
        }
    }

    protected Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_ - slot.f_40220_;
            double y = mouseY - f_97736_ - slot.f_40221_;
            // Inactive slots are found too here; Minecraft's slot search skips them.
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }

    /** Widgets first, then the slot under the mouse: shift moves it, a double-click gathers, else a pickup. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = slotAt(mouseX, mouseY);
        boolean doubleClick = f_96541_.doubleClick && slot == lastClicked && button == 0;
        lastClicked = slot;
        // A click off every slot does nothing here; Minecraft throws the carried stack when the
        // click lands outside the window.
        if (slot == null) {
            return false;
        }
        // The gather is sent by the click itself here; Minecraft sends it when the button is
        // released.
        ClickType type = m_96638_() ? ClickType.QUICK_MOVE : doubleClick ? ClickType.PICKUP_ALL : ClickType.PICKUP;
        f_96541_.clickSlot(slot.index, button, type);
        return true;
    }

    /** Escape, or the inventory key, closes the menu. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Only closing is handled; Minecraft also takes the drop key and the hotbar number keys on
        // the hovered slot.
        if (f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            onClose();
            return true;
        }
        return false;
    }

    @Override
    public void onClose() {
        f_96541_.closeContainer();
    }
}
