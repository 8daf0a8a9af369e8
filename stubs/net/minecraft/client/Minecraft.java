// Plain stand-in for Minecraft's class.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    /**
     * Eager here; the game sets its instance in the client's constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
