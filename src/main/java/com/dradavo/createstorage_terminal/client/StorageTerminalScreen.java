/*
 * Client screen for a storage terminal. It keeps a local copy of the stored item entries passed to
 * updateEntries, and on each frame filters them by the search text, sorts them by name or by
 * descending amount, and draws eight rows starting at scrollOffset. Mouse input on the list
 * becomes packets sent through ModNetwork: a list click while holding a stack sends
 * InsertCarriedPacket, and a click on a row sends ExtractItemPacket with that row's display stack
 * and a mode chosen from the button. The input handlers and the drawing code share scrollOffset,
 * the drag flag and sortMode, and clampScroll keeps scrollOffset inside 0..maxScroll whenever the
 * entries or the search text change. CreateButton draws the buttons in the same palette as the
 * panel.
 */
package com.dradavo.createstorage_terminal.client;

import com.dradavo.createstorage_terminal.content.ExtractMode;
import com.dradavo.createstorage_terminal.content.StorageItemEntry;
import com.dradavo.createstorage_terminal.content.StorageTerminalMenu;
import com.dradavo.createstorage_terminal.network.DepositAllPacket;
import com.dradavo.createstorage_terminal.network.ExtractItemPacket;
import com.dradavo.createstorage_terminal.network.InsertCarriedPacket;
import com.dradavo.createstorage_terminal.network.ModNetwork;
import com.dradavo.createstorage_terminal.network.RefreshTerminalPacket;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class StorageTerminalScreen<T extends StorageTerminalMenu> extends AbstractContainerScreen<T> {
    /**
     * ARGB colors with a full-alpha top byte, protected so subclasses and CreateButton use the
     * same palette.
     */
    protected static final int TEXT = 0xFFE7D6AE;
    protected static final int MUTED_TEXT = 0xFFBDAA7D;
    protected static final int DARK_TEXT = 0xFF332313;

    protected static final int FRAME_DARK = 0xFF1D1D1A;
    protected static final int ANDESITE = 0xFF5F665F;
    protected static final int ANDESITE_DARK = 0xFF303634;

    protected static final int BRASS = 0xFFB8893E;
    protected static final int BRASS_LIGHT = 0xFFD7B260;
    protected static final int BRASS_DARK = 0xFF5A3D1F;
    protected static final int COPPER = 0xFFA4653B;

    protected static final int PANEL = 0xFF252A29;
    protected static final int PANEL_DARK = 0xFF111819;
    private static final int ROW = 0xFF1B2426;
    private static final int ROW_ALT = 0xFF202B2D;
    private static final int ROW_HOVER = 0xFF344245;
    private static final int WARNING = 0xFFE0B85A;

    /**
     * Layout offsets are relative to the panel origin (f_97735_, f_97736_); the list is
     * VISIBLE_ROWS × ROW_HEIGHT = 8 × 13 = 104 pixels tall.
     */
    private static final int SEARCH_X = 12;
    private static final int SEARCH_Y = 23;
    private static final int SEARCH_WIDTH = 276;
    private static final int SEARCH_HEIGHT = 16;
    private static final int SORT_Y = 41;
    private static final int LIST_X = 12;
    private static final int LIST_Y = 58;
    private static final int LIST_WIDTH = 276;
    private static final int VISIBLE_ROWS = 8;
    private static final int ROW_HEIGHT = 13;
    private static final int LIST_HEIGHT = VISIBLE_ROWS * ROW_HEIGHT;
    /**
     * A 16-pixel item drawn at this scale comes out 16 × 0.8125 = 13 pixels, exactly one
     * ROW_HEIGHT. The 16-pixel size is the same one the slot frames assume.
     */
    private static final float STORED_ITEM_SCALE = 0.8125f;
    private static final int STATUS_X = 12;
    private static final int STATUS_Y = 166;
    private static final int STATUS_WIDTH = 276;
    private static final int STATUS_HEIGHT = 17;
    private static final int PLAYER_LABEL_X = 12;
    private static final int PLAYER_LABEL_Y = 185;

    /**
     * Fixed to Locale.US so counts group the same way on every client, for example 12345 becomes
     * "12,345".
     */
    private static final NumberFormat COUNT_FORMAT = NumberFormat.getIntegerInstance(Locale.US);

    /**
     * Unfiltered and unsorted copy of the last entries received. Every filtering and sorting pass
     * starts again from this list.
     */
    private final List<StorageItemEntry> entries = new ArrayList<>();

    private EditBox searchBox;
    private CreateButton depositAllButton;
    private SortMode sortMode = SortMode.NAME;
    private boolean hasStorage;
    private Component storageName = Component.m_237119_();
    private int usedSlots;
    private int totalSlots;
    /**
     * Index into the filtered, sorted list of the first row drawn; kept between 0 and maxScroll().
     */
    private int scrollOffset;
    /**
     * Set by a press on the scrollbar and cleared on any mouse release, so drags only move the
     * list while it is set.
     */
    private boolean scrolling;

    public StorageTerminalScreen(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Panel width and height, which m_7286_ uses to size the frame and place the corner
        // screws.
        this.f_97726_ = 300;
        this.f_97727_ = 258;
    }

    public T getTerminalMenu() {
        return this.f_97732_;
    }

    /**
     * Replaces the whole local list rather than merging into it. The scroll is clamped afterwards
     * because a shorter list can leave scrollOffset past the new maxScroll.
     */
    public void updateEntries(boolean hasStorage, Component storageName, int usedSlots, int totalSlots, List<StorageItemEntry> entries) {
        this.hasStorage = hasStorage;
        this.storageName = storageName;
        this.usedSlots = usedSlots;
        this.totalSlots = totalSlots;
        this.entries.clear();
        this.entries.addAll(entries);
        clampScroll();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        this.searchBox = new EditBox(
                this.f_96547_,
                this.f_97735_ + SEARCH_X + 7,
                this.f_97736_ + SEARCH_Y + 5,
                SEARCH_WIDTH - 14,
                8,
                Component.m_237115_("gui.create_storage_terminal.search")
        );
        this.searchBox.m_94182_(false);
        this.searchBox.m_94199_(50);
        searchBox.m_94202_(TEXT);
        searchBox.m_94205_(MUTED_TEXT);
        searchBox.m_257771_(Component.m_237113_("Search"));
        // Any edit to the search text jumps back to the top of the list, since the earlier offset
        // refers to a different filtered list.
        searchBox.m_94151_(value -> {
            scrollOffset = 0;
            clampScroll();
        });
        m_142416_(searchBox);

        // The Refresh and Deposit All buttons have a selected supplier that always returns false,
        // so they never show the highlighted palette.
        m_142416_(new CreateButton(
                f_97735_ + 236,
                f_97736_ + 8,
                52,
                15,
                Component.m_237113_("Refresh"),
                button -> ModNetwork.sendToServer(new RefreshTerminalPacket(f_97732_.getTerminalPos())),
                () -> false
        ));
        // The sort buttons only switch sortMode and reset the scroll to 0. The list is re-sorted
        // on the next frame, because filteredEntries sorts on every call.
        m_142416_(new CreateButton(
                f_97735_ + 46,
                f_97736_ + SORT_Y,
                55,
                15,
                Component.m_237113_("Name"),
                button -> { sortMode = SortMode.NAME; scrollOffset = 0; },
                () -> sortMode == SortMode.NAME
        ));
        m_142416_(new CreateButton(
                f_97735_ + 106,
                f_97736_ + SORT_Y,
                70,
                15,
                Component.m_237113_("Amount"),
                button -> { sortMode = SortMode.AMOUNT; scrollOffset = 0; },
                () -> sortMode == SortMode.AMOUNT
        ));
        // Kept in a field because m_88315_ changes its f_93623_ flag on every frame.
        depositAllButton = new CreateButton(
                f_97735_ + 190,
                f_97736_ + SORT_Y,
                98,
                15,
                Component.m_237113_("Deposit All"),
                button -> ModNetwork.sendToServer(new DepositAllPacket(f_97732_.getTerminalPos())),
                () -> false
        );
        m_142416_(depositAllButton);
        // Runs only after searchBox and all the buttons have been created.
        ClientTerminalData.takePending(this);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        // CreateButton draws its grey palette when f_93623_ is false, so Deposit All shows as
        // greyed whenever no storage is connected.
        if (depositAllButton != null) {
            depositAllButton.f_93623_ = hasStorage;
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Rows are drawn after the super call so they appear over the background and widgets.
        renderItemRows(guiGraphics, mouseX, mouseY);
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;

        fillPanel(guiGraphics, x, y, f_97726_, f_97727_);

        drawScrew(guiGraphics, x + 6, y + 6);
        drawScrew(guiGraphics, x + f_97726_ - 12, y + 6);
        drawScrew(guiGraphics, x + 6, y + f_97727_ - 12);
        drawScrew(guiGraphics, x + f_97726_ - 12, y + f_97727_ - 12);

        // A one-pixel brass line under the header. fillPanel starts the inner dark area at y + 23,
        // just below this line.
        guiGraphics.m_280509_(x + 8, y + 21, x + f_97726_ - 8, y + 22, BRASS_DARK);

        drawInset(guiGraphics, x + SEARCH_X, y + SEARCH_Y, SEARCH_WIDTH, SEARCH_HEIGHT);
        drawInset(guiGraphics, x + LIST_X, y + LIST_Y, LIST_WIDTH, LIST_HEIGHT);
        drawInset(guiGraphics, x + STATUS_X, y + STATUS_Y, STATUS_WIDTH, STATUS_HEIGHT);

        drawMenuSlots(guiGraphics);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // These coordinates carry no f_97735_/f_97736_ offset, unlike the draws in m_7286_;
        // renderStorageStatus is called here and follows the same convention.
        guiGraphics.m_280614_(f_96547_, f_96539_, 12, 9, TEXT, false);
        guiGraphics.m_280614_(f_96547_, Component.m_237113_("Sort:"), 12, 46, MUTED_TEXT, false);
        guiGraphics.m_280614_(f_96547_, f_169604_, PLAYER_LABEL_X, PLAYER_LABEL_Y, MUTED_TEXT, false);
        renderStorageStatus(guiGraphics);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Swallow the inventory key so typing in the search box does not close the screen
        if (f_96541_ != null && f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The scrollbar is checked first so that a press on it never counts as a list click. Its
        // hit area is one pixel larger on each end than the 96-pixel track that renderScrollBar
        // draws.
        if (inside(mouseX, mouseY, f_97735_ + LIST_X + LIST_WIDTH - 9, f_97736_ + LIST_Y + 3, 7, LIST_HEIGHT - 6) && maxScroll() > 0) {
            scrolling = true;
            updateScrollFromMouse(mouseY);
            return true;
        }

        // A click in the list while a stack is carried puts that stack into storage.
        if (inside(mouseX, mouseY, f_97735_ + LIST_X, f_97736_ + LIST_Y, LIST_WIDTH, LIST_HEIGHT) && !f_97732_.m_142621_().m_41619_()) {
            ModNetwork.sendToServer(new InsertCarriedPacket(f_97732_.getTerminalPos()));
            return true;
        }

        StorageItemEntry clicked = entryAt(mouseX, mouseY);
        if (clicked != null) {
            // When m_96638_() is true the mode is ALL, whichever button was pressed; otherwise
            // button 1 gives HALF and any other button gives STACK.
            ExtractMode mode = m_96638_()
                    ? ExtractMode.ALL
                    : button == 1 ? ExtractMode.HALF : ExtractMode.STACK;
            ModNetwork.sendToServer(new ExtractItemPacket(f_97732_.getTerminalPos(), clicked.displayStack(), mode));
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Any release ends a scrollbar drag, whichever button was released.
        scrolling = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (scrolling) {
            // While dragging, only the vertical mouse position matters; the thumb centre follows
            // mouseY.
            updateScrollFromMouse(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (inside(mouseX, mouseY, f_97735_ + LIST_X, f_97736_ + LIST_Y, LIST_WIDTH, LIST_HEIGHT)) {
            // Each wheel event moves the list by exactly one row, whatever the size of delta. A
            // positive delta lowers scrollOffset, which moves toward the top.
            scrollOffset -= (int) Math.signum(delta);
            clampScroll();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private void renderItemRows(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        List<StorageItemEntry> visible = filteredEntries();
        // Stops at the end of the list when fewer than eight entries remain. For example, with 10
        // entries and offset 2, i runs from 2 to 9.
        int end = Math.min(visible.size(), scrollOffset + VISIBLE_ROWS);

        for (int i = scrollOffset; i < end; i++) {
            StorageItemEntry entry = visible.get(i);
            int row = i - scrollOffset;
            int rowX = f_97735_ + LIST_X + 4;
            // Rows start one pixel below the inset and repeat every 13 pixels. Each background is
            // 12 pixels tall, which leaves a one-pixel gap between rows.
            int rowY = f_97736_ + LIST_Y + 1 + row * ROW_HEIGHT;
            boolean hovered = inside(mouseX, mouseY, rowX, rowY, LIST_WIDTH - 16, ROW_HEIGHT);

            // Rows alternate between two shades by on-screen row rather than by list index, and
            // the hovered row overrides both shades. A one-pixel strip on the left edge turns
            // light brass on hover.
            guiGraphics.m_280509_(rowX, rowY, rowX + LIST_WIDTH - 16, rowY + ROW_HEIGHT - 1, hovered ? ROW_HOVER : row % 2 == 0 ? ROW : ROW_ALT);
            guiGraphics.m_280509_(rowX, rowY, rowX + 1, rowY + ROW_HEIGHT - 1, hovered ? BRASS_LIGHT : BRASS_DARK);

            renderStoredItemIcon(guiGraphics, entry, rowX + 4, rowY);
            guiGraphics.m_280056_(f_96547_, trimName(entry), rowX + 23, rowY + 3, TEXT, false);

            String count = formatCount(entry.totalCount());
            // Right-aligns the count six pixels inside the row's right edge by subtracting the
            // string's measured width.
            guiGraphics.m_280056_(f_96547_, count, rowX + LIST_WIDTH - 16 - 6 - f_96547_.m_92895_(count), rowY + 3, MUTED_TEXT, false);

            if (hovered) {
                guiGraphics.m_280153_(f_96547_, entry.displayStack(), mouseX, mouseY);
            }
        }

        // With no visible entries, the message tells an empty search result apart from having no
        // storage at all.
        if (visible.isEmpty()) {
            Component message = hasStorage
                    ? Component.m_237113_("No matching items.")
                    : Component.m_237113_("No connected storage found.");
            int color = hasStorage ? MUTED_TEXT : WARNING;
            guiGraphics.m_280653_(f_96547_, message, f_97735_ + LIST_X + LIST_WIDTH / 2, f_97736_ + LIST_Y + LIST_HEIGHT / 2 - 4, color);
        }

        renderScrollBar(guiGraphics, visible.size());
    }

    protected void renderStorageStatus(GuiGraphics guiGraphics) {
        // Inner origin of the status inset, seven pixels in and four pixels down.
        int x = STATUS_X + 7;
        int y = STATUS_Y + 4;

        if (!hasStorage) {
            guiGraphics.m_280509_(x, y - 1, x + 12, y + 11, BRASS_DARK);
            guiGraphics.m_280509_(x + 1, y, x + 11, y + 10, WARNING);
            guiGraphics.m_280614_(f_96547_, Component.m_237113_("!"), x + 4, y + 1, DARK_TEXT, false);
            guiGraphics.m_280614_(f_96547_, Component.m_237113_("No connected storage found."), x + 18, y + 1, WARNING, false);
            return;
        }

        // Rounded and clamped, with 0 when totalSlots is not positive. For example, 37 of 54 slots
        // gives 3700 / 54 = 68.5, which rounds to 69 and shows "69% - 37 / 54".
        int percent = totalSlots <= 0 ? 0 : Mth.m_14045_(Math.round((usedSlots * 100.0F) / totalSlots), 0, 100);
        String capacity = percent + "% - " + formatCount(usedSlots) + " / " + formatCount(totalSlots);
        int capacityX = x + 158;
        // The name may use the space between its start (x + 56) and the capacity text (x + 158),
        // less an 8-pixel gap: 158 − 56 − 8 = 94 pixels.
        int nameMaxWidth = capacityX - (x + 56) - 8;

        guiGraphics.m_280614_(f_96547_, Component.m_237113_("Connected:"), x, y, MUTED_TEXT, false);
        guiGraphics.m_280614_(f_96547_, Component.m_237113_(trimText(storageName.getString(), nameMaxWidth)), x + 56, y, TEXT, false);
        guiGraphics.m_280614_(f_96547_, Component.m_237113_(trimText(capacity, 104)), capacityX, y, MUTED_TEXT, false);

        int barX = x;
        int barY = y + 10;
        int barWidth = STATUS_WIDTH - 14;
        // Integer proportion of the 262-pixel bar. For 37 of 54 slots this is 262 × 37 / 54 = 179
        // pixels.
        int filled = totalSlots <= 0 ? 0 : (barWidth * usedSlots) / totalSlots;
        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + 5, PANEL_DARK);
        guiGraphics.m_280509_(barX + 1, barY + 1, barX + Math.max(1, filled) - 1, barY + 4, BRASS);
        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + 1, FRAME_DARK);
        guiGraphics.m_280509_(barX, barY + 4, barX + barWidth, barY + 5, FRAME_DARK);
    }

    private void renderScrollBar(GuiGraphics guiGraphics, int visibleEntries) {
        // The track sits inside the right edge of the list and is 104 − 8 = 96 pixels tall.
        int trackX = f_97735_ + LIST_X + LIST_WIDTH - 9;
        int trackY = f_97736_ + LIST_Y + 4;
        int trackHeight = LIST_HEIGHT - 8;
        guiGraphics.m_280509_(trackX, trackY, trackX + 5, trackY + trackHeight, 0xFF0B0F10);
        guiGraphics.m_280509_(trackX + 1, trackY, trackX + 4, trackY + trackHeight, ANDESITE_DARK);

        int maxScroll = Math.max(0, visibleEntries - VISIBLE_ROWS);
        // The thumb fills the whole track when nothing can scroll; otherwise it is proportional,
        // with a minimum of 14 pixels. For 20 entries: maxScroll is 12, the thumb is max(14, 96 ×
        // 8 / 20) = 38, travel is 58, and at offset 6 the thumb sits 58 × 6 / 12 = 29 pixels down.
        int thumbHeight = maxScroll == 0 ? trackHeight : Math.max(14, trackHeight * VISIBLE_ROWS / visibleEntries);
        int travel = Math.max(1, trackHeight - thumbHeight);
        int thumbY = trackY + (maxScroll == 0 ? 0 : travel * scrollOffset / maxScroll);
        int thumbColor = maxScroll == 0 ? 0xFF4D524D : BRASS;

        guiGraphics.m_280509_(trackX, thumbY, trackX + 5, thumbY + thumbHeight, BRASS_DARK);
        guiGraphics.m_280509_(trackX + 1, thumbY + 1, trackX + 4, thumbY + thumbHeight - 1, thumbColor);
    }

    protected StorageItemEntry entryAt(double mouseX, double mouseY) {
        // The hit box matches the row backgrounds: it starts four pixels in, is 260 pixels wide
        // and spans all eight rows.
        if (!inside(mouseX, mouseY, f_97735_ + LIST_X + 4, f_97736_ + LIST_Y + 1, LIST_WIDTH - 16, LIST_HEIGHT)) {
            return null;
        }

        // Converts the pixel position to a row. For example, a point 30 pixels below the list top
        // gives (30 − 1) / 13 = row 2, which is then offset by scrollOffset.
        int row = ((int) mouseY - f_97736_ - LIST_Y - 1) / ROW_HEIGHT;
        int index = scrollOffset + row;
        List<StorageItemEntry> visible = filteredEntries();
        return index >= 0 && index < visible.size() ? visible.get(index) : null;
    }

    private List<StorageItemEntry> filteredEntries() {
        // The search is case-insensitive and ignores surrounding spaces. A null searchBox, or
        // blank text, leaves the query empty, and an empty query matches every entry.
        String query = searchBox == null ? "" : searchBox.m_94155_().trim().toLowerCase(Locale.ROOT);
        // AMOUNT sorts by descending totalCount; NAME sorts by the lowercased display name.
        Comparator<StorageItemEntry> comparator = sortMode == SortMode.AMOUNT
                ? Comparator.comparingInt(StorageItemEntry::totalCount).reversed()
                : Comparator.comparing(entry -> entry.displayStack().m_41786_().getString().toLowerCase(Locale.ROOT));
        // Rebuilt on every call (on each frame, for each click and for each clamp). Stream sorting
        // is stable, so entries that tie keep the order they were received in.
        return entries.stream()
                .filter(entry -> query.isEmpty() || entry.displayStack().m_41786_().getString().toLowerCase(Locale.ROOT).contains(query))
                .sorted(comparator)
                .toList();
    }

    private void updateScrollFromMouse(double mouseY) {
        int maxScroll = maxScroll();
        if (maxScroll <= 0) {
            scrollOffset = 0;
            return;
        }

        int trackY = f_97736_ + LIST_Y + 4;
        int trackHeight = LIST_HEIGHT - 8;
        // Uses the same thumb size as renderScrollBar. Taking the maximum with VISIBLE_ROWS keeps
        // the divisor from being smaller than eight.
        int thumbHeight = Math.max(14, trackHeight * VISIBLE_ROWS / Math.max(VISIBLE_ROWS, filteredEntries().size()));
        int travel = Math.max(1, trackHeight - thumbHeight);
        // Measured from the thumb centre, so clicking on the track centres the thumb under the
        // mouse. With 20 entries, a point 48 pixels below the track top gives (48 − 19) × 12 / 58
        // = 6.
        double relative = mouseY - trackY - thumbHeight / 2.0;
        scrollOffset = Mth.m_14045_((int) Math.round((relative * maxScroll) / travel), 0, maxScroll);
    }

    private void clampScroll() {
        // Pulls the offset back into range after the list shrinks or the search text changes.
        scrollOffset = Mth.m_14045_(scrollOffset, 0, maxScroll());
    }

    private int maxScroll() {
        // For example, 20 matching entries allow offsets 0 to 12; eight or fewer entries give 0.
        return Math.max(0, filteredEntries().size() - VISIBLE_ROWS);
    }

    private String trimName(StorageItemEntry entry) {
        String name = entry.displayStack().m_41786_().getString();
        // Leaves room for the count text at the right end of the row.
        int maxWidth = 164;
        return trimText(name, maxWidth);
    }

    private void renderStoredItemIcon(GuiGraphics guiGraphics, StorageItemEntry entry, int x, int y) {
        // The translate and scale calls sit between m_85836_ and m_85849_ on the same pose, so the
        // item is drawn at the row position and 13 pixels high.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(STORED_ITEM_SCALE, STORED_ITEM_SCALE, 1.0F);
        guiGraphics.m_280480_(entry.displayStack(), 0, 0);
        guiGraphics.m_280168_().m_85849_();
    }

    private static String formatCount(int count) {
        return COUNT_FORMAT.format(count);
    }

    private String trimText(String text, int maxWidth) {
        // Text that fits is returned unchanged. Otherwise it is cut through m_92834_ to the width
        // left after reserving room for "...", which is then appended, so the result fits
        // maxWidth.
        return f_96547_.m_92895_(text) <= maxWidth ? text : f_96547_.m_92834_(text, maxWidth - f_96547_.m_92895_("...")) + "...";
    }

    protected void drawMenuSlots(GuiGraphics guiGraphics) {
        // Draws a dark 18-pixel frame around each menu slot's 16-pixel area, with a lighter
        // one-pixel top and left edge.
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_;
            int y = f_97736_ + slot.f_40221_;
            guiGraphics.m_280509_(x - 1, y - 1, x + 17, y + 17, FRAME_DARK);
            guiGraphics.m_280509_(x, y, x + 16, y + 16, 0xFF171D1D);
            guiGraphics.m_280509_(x, y, x + 16, y + 1, 0xFF3B4240);
            guiGraphics.m_280509_(x, y, x + 1, y + 16, 0xFF3B4240);
        }
    }

    private static void fillPanel(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        // Nested rectangles inset by 2, 5 and 8 pixels form the frame. The last fill starts at y +
        // 23 so it stays below the header line.
        guiGraphics.m_280509_(x, y, x + width, y + height, FRAME_DARK);
        guiGraphics.m_280509_(x + 2, y + 2, x + width - 2, y + height - 2, BRASS_DARK);
        guiGraphics.m_280509_(x + 5, y + 5, x + width - 5, y + height - 5, ANDESITE);
        guiGraphics.m_280509_(x + 8, y + 8, x + width - 8, y + height - 8, PANEL);
        guiGraphics.m_280509_(x + 10, y + 23, x + width - 10, y + height - 10, 0xFF1D2424);
    }

    protected static void drawInset(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        // An outer frame, a one-pixel ring, a dark fill and a one-pixel highlight along the top
        // edge inside.
        guiGraphics.m_280509_(x, y, x + width, y + height, FRAME_DARK);
        guiGraphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, ANDESITE_DARK);
        guiGraphics.m_280509_(x + 2, y + 2, x + width - 2, y + height - 2, PANEL_DARK);
        guiGraphics.m_280509_(x + 2, y + 2, x + width - 2, y + 3, 0xFF3D4542);
    }

    private static void drawScrew(GuiGraphics guiGraphics, int x, int y) {
        // Three nested squares of 6, 4 and 2 pixels, darkest on the outside.
        guiGraphics.m_280509_(x, y, x + 6, y + 6, BRASS_DARK);
        guiGraphics.m_280509_(x + 1, y + 1, x + 5, y + 5, BRASS);
        guiGraphics.m_280509_(x + 2, y + 2, x + 4, y + 4, BRASS_LIGHT);
    }

    private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Half-open bounds: a point exactly at x + width or y + height counts as outside.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * NAME is the initial mode.
     */
    private enum SortMode {
        NAME,
        AMOUNT
    }

    protected static final class CreateButton extends Button {
        /**
         * Checked on every draw, so the highlight follows the screen's sortMode without any extra
         * wiring.
         */
        private final BooleanSupplier selected;

        protected CreateButton(int x, int y, int width, int height, Component message, OnPress onPress, BooleanSupplier selected) {
            super(x, y, width, height, message, onPress, f_252438_);
            this.selected = selected;
        }

        @Override
        protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            boolean hovered = m_198029_();
            boolean isSelected = selected.getAsBoolean();
            // When f_93623_ is false, greys override everything else. Otherwise the selected state
            // wins over hover, and a selected button gets the light brass fill with dark text.
            int outer = f_93623_ ? BRASS_DARK : 0xFF2F2B25;
            int inner = f_93623_ ? (isSelected ? BRASS : hovered ? COPPER : 0xFF72532A) : 0xFF3E3B35;
            int top = f_93623_ ? (isSelected ? BRASS_LIGHT : 0xFFBA8B45) : 0xFF59564E;
            int text = f_93623_ ? (isSelected ? DARK_TEXT : TEXT) : 0xFF8C8574;

            guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, outer);
            guiGraphics.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + f_93618_ - 1, m_252907_() + f_93619_ - 1, inner);
            guiGraphics.m_280509_(m_252754_() + 2, m_252907_() + 2, m_252754_() + f_93618_ - 2, m_252907_() + 3, top);
            guiGraphics.m_280509_(m_252754_() + 2, m_252907_() + f_93619_ - 3, m_252754_() + f_93618_ - 2, m_252907_() + f_93619_ - 2, FRAME_DARK);
            // Centers the label horizontally and places it (height − 8) / 2 pixels down, which is
            // 3 for the 15-pixel buttons used here.
            guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, text);
        }
    }
}
