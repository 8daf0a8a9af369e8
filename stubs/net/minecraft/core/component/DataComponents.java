// Plain stand-in for Minecraft's class.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType<Boolean> GLIDER = new DataComponentType<>();
}
