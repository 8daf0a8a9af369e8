// Plain stand-in for Minecraft's class.
package net.minecraft.client.renderer.item;

public final class ItemModelResolver {
}
