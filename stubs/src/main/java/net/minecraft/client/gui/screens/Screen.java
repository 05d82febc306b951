// Stand-in for Minecraft's Screen, written for this mod's stand-in host: a title, widgets, and the
// mouse and key input Minecraft routes to it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public static final int KEY_ESCAPE = 256;

    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        // One flat colour here; Minecraft draws a vertical gradient, or a dirt texture when no
        // world is loaded.
        guiGraphics.m_280509_(0, 0, width, height, 0xC0101010);
    }

    /** Widgets first; the one clicked takes the focus. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (AbstractWidget widget : List.copyOf(widgets)) {
            boolean clicked = !handled && widget.mouseClicked(mouseX, mouseY, button);
            widget.setFocused(clicked && widget.isFocused());
            handled |= clicked;
        }
        return handled;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** Escape closes the screen; other keys go to the focused widget. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft first asks the screen whether Escape may close it,
        // and also moves focus with Tab and the arrow keys.
        if (keyCode == KEY_ESCAPE) {
            onClose();
            return true;
        }
        return widgets.stream().anyMatch(widget -> widget.isFocused() && widget.keyPressed(keyCode, scanCode, modifiers));
    }

    public boolean charTyped(char typed, int modifiers) {
        return widgets.stream().anyMatch(widget -> widget.isFocused() && widget.charTyped(typed, modifiers));
    }

    public void onClose() {
        f_96541_.setScreen(null);
    }

    public static boolean m_96637_() {
        return Minecraft.m_91087_().controlDown;
    }

    public static boolean m_96638_() {
        return Minecraft.m_91087_().shiftDown;
    }
}
