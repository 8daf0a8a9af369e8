// Plain stand-in for Minecraft's class.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
