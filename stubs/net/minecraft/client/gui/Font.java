// Plain stand-in for Minecraft's class.
package net.minecraft.client.gui;

public final class Font {
}
