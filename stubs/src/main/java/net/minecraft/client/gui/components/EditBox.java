// Stand-in for Minecraft's EditBox, written for this mod's stand-in host: a one-line text box that
// takes typed characters while focused; Backspace (259) deletes the last one.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private int textColor = 0xFFE0E0E0;
    private int textColorUneditable = 0xFF707070;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94202_(int color) {
        this.textColor = color;
    }

    public void m_94205_(int color) {
        this.textColorUneditable = color;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        setFocused(isMouseOver(mouseX, mouseY));
        return isFocused();
    }

    @Override
    public boolean charTyped(char typed, int modifiers) {
        if (!isFocused() || value.length() >= maxLength) {
            return false;
        }
        // Text is only appended at the end, whereas Minecraft's box inserts at its cursor and
        // drops characters not allowed in chat.
        setValue(value + typed);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled; Minecraft's box also takes Delete, the arrows, Home, End and
        // the copy, cut, paste and select-all shortcuts.
        if (isFocused() && keyCode == 259 && !value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
            return true;
        }
        return false;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (bordered) {
            guiGraphics.m_280509_(m_252754_() - 1, m_252907_() - 1, m_252754_() + f_93618_ + 1, m_252907_() + f_93619_ + 1, 0xFFA0A0A0);
            guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF000000);
        }
        if (value.isEmpty() && hint != null && !isFocused()) {
            guiGraphics.m_280614_(font, hint, m_252754_(), m_252907_(), textColorUneditable, false);
        } else {
            guiGraphics.m_280056_(font, font.m_92834_(value, f_93618_) + (isFocused() ? "_" : ""), m_252754_(), m_252907_(), textColor, false);
        }
    }
}
