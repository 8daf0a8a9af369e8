// Plain stand-in for Minecraft's class: records each call as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, argb));
    }

    public void outline(int x, int y, int width, int height, int argb) {
        drawn.add(String.format("outline %d %d %d %d %08X", x, y, width, height, argb));
    }

    public void centeredText(Font font, String text, int x, int y, int argb) {
        drawn.add(String.format("text %s %d %d %08X", text, x, y, argb));
    }

    /**
     * The stack is ignored here, unlike the game, which draws it.
     */
    public void item(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %d %d", x, y));
    }
}
