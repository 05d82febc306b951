/*
 * Adds a 3x3 crafting panel to the right of the storage terminal screen. A click inside the grid
 * selects a cell, and a brass bevel is drawn around the selected cell. A left click on a storage
 * entry while m_96637_() is true sends that entry's display stack to fill the selected cell. The
 * Clear button asks the server to empty the grid. Both actions carry the terminal position.
 */
package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.content.CraftingStorageTerminalMenu;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;
import com.dradavo.createstorage_terminal.network.ClearCraftingGridPacket;
import com.dradavo.createstorage_terminal.network.FillCraftingSlotPacket;
import com.dradavo.createstorage_terminal.network.ModNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CraftingStorageTerminalScreen extends StorageTerminalScreen<CraftingStorageTerminalMenu> {
    /**
     * Inset rectangle of the crafting panel, as offsets from the screen's left and top.
     */
    private static final int CRAFT_X = 306;
    private static final int CRAFT_Y = 37;
    private static final int CRAFT_WIDTH = 96;
    private static final int CRAFT_HEIGHT = 131;
    /**
     * Row-major cell index from 0 to 8. It starts at 0 (top-left) and keeps its value when a click
     * lands outside the grid.
     */
    private int selectedGridSlot;

    public CraftingStorageTerminalScreen(CraftingStorageTerminalMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Widened so that the panel, spanning x 306 to 402, fits inside the screen.
        this.f_97726_ = 410;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_142416_(new CreateButton(this.f_97735_ + 312, this.f_97736_ + 150, 84, 15,
                Component.m_237113_("Clear"),
                button -> ModNetwork.sendToServer(new ClearCraftingGridPacket(this.f_97732_.getTerminalPos())),
                () -> false));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        drawInset(graphics, this.f_97735_ + CRAFT_X, this.f_97736_ + CRAFT_Y, CRAFT_WIDTH, CRAFT_HEIGHT);
        drawMenuSlots(graphics);

        // Bevelled highlight around the selected crafting grid slot
        int x = this.f_97735_ + 318 + this.selectedGridSlot % 3 * 18;
        int y = this.f_97736_ + 67 + this.selectedGridSlot / 3 * 18;
        graphics.m_280509_(x - 2, y - 2, x + 18, y - 1, BRASS_LIGHT);
        graphics.m_280509_(x - 2, y + 17, x + 18, y + 18, BRASS_DARK);
        graphics.m_280509_(x - 2, y - 1, x - 1, y + 17, BRASS_LIGHT);
        graphics.m_280509_(x + 17, y - 1, x + 18, y + 17, BRASS_DARK);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, 12, 9, TEXT, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Sort:"), 12, 46, MUTED_TEXT, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, 121, 170, MUTED_TEXT, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Crafting"), 312, 43, TEXT, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Result"), 349, 117, MUTED_TEXT, false);
        renderStorageStatus(graphics);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The selection changes before the entry check, and the click still falls through to
        // super, so the grid slot itself also receives it.
        int gridSlot = gridSlotAt(mouseX, mouseY);
        if (gridSlot >= 0) {
            this.selectedGridSlot = gridSlot;
        }

        StorageItemEntry entry = entryAt(mouseX, mouseY);
        // Returning true here keeps super from also treating this click as a normal storage-entry
        // click.
        if (entry != null && m_96637_() && button == 0) {
            ModNetwork.sendToServer(new FillCraftingSlotPacket(this.f_97732_.getTerminalPos(), this.selectedGridSlot, entry.displayStack()));
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    private int gridSlotAt(double mouseX, double mouseY) {
        int gridX = this.f_97735_ + 318;
        int gridY = this.f_97736_ + 67;
        // 52 px covers three 18 px cells less the final 2 px gap. For example, a mouse at gridX +
        // 40 gives column 40 / 18 = 2.
        if (mouseX < gridX || mouseX >= gridX + 52 || mouseY < gridY || mouseY >= gridY + 52) {
            return -1;
        }

        int column = ((int) mouseX - gridX) / 18;
        int row = ((int) mouseY - gridY) / 18;
        // Converts the cell to a row-major index; the < 3 check returns -1 for anything past the
        // third column or row.
        return column < 3 && row < 3 ? column + row * 3 : -1;
    }
}
