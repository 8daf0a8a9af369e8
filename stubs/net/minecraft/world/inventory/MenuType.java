// Plain stand-in for Minecraft's class.
package net.minecraft.world.inventory;

public final class MenuType<T> {
}
