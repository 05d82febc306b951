// Stand-in for Minecraft's GuiGraphics, written for this mod's stand-in host: draws into a picture
// of the window at twice the GUI size, and keeps each text it drew with its place in GUI units.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public static final int SCALE = 2;

    private final BufferedImage image;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();
    private final List<DrawnText> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10 * SCALE));
    }

    public record DrawnText(String text, int x, int y) {
    }

    public BufferedImage image() {
        return image;
    }

    public List<DrawnText> texts() {
        return texts;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        int left = (int) Math.round(pose.x(Math.min(x1, x2)) * SCALE);
        int top = (int) Math.round(pose.y(Math.min(y1, y2)) * SCALE);
        int right = (int) Math.round(pose.x(Math.max(x1, x2)) * SCALE);
        int bottom = (int) Math.round(pose.y(Math.max(y1, y2)) * SCALE);
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(left, top, right - left, bottom - top);
    }

    /**
     * The shadow flag is ignored here, whereas Minecraft draws a darker copy one unit down and
     * right when it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (!text.isEmpty()) {
            texts.add(new DrawnText(text, (int) Math.round(pose.x(x)), (int) Math.round(pose.y(y))));
            paintText(text, x, y, color);
        }
        return x + font.m_92895_(text);
    }

    private void paintText(String text, int x, int y, int color) {
        graphics.setColor(new Color(color | 0xFF000000, true));
        graphics.drawString(text, (float) (pose.x(x) * SCALE), (float) (pose.y(y + 7) * SCALE));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        String string = text.getString();
        m_280056_(font, string, centerX - font.m_92895_(string) / 2, y, color, true);
    }

    /** An item is a square with the first letter of its name, which is not kept as a text. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) {
            return;
        }
        String name = stack.m_41786_().getString();
        m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | (name.hashCode() & 0x7F7F7F));
        paintText(name.substring(0, 1), x + 5, y + 4, 0xFFFFFFFF);
    }

    /** The count of a stack in a slot, at its bottom right. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn; Minecraft also draws the durability bar and the cooldown
        // overlay.
        if (stack.m_41613_() > 1) {
            String count = String.valueOf(stack.m_41613_());
            m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFFFF, true);
        }
    }

    /**
     * Only the name is shown, with no further tooltip lines and no shift to stay on screen as
     * Minecraft's tooltip has.
     */
    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) {
        String name = stack.m_41786_().getString();
        int x = mouseX + 12;
        int y = mouseY - 12;
        m_280509_(x - 3, y - 3, x + font.m_92895_(name) + 3, y + font.lineHeight + 2, 0xF0100010);
        m_280056_(font, name, x, y, 0xFFFFFFFF, true);
    }
}
