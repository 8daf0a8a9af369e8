// Plain stand-in for Minecraft's class.
package net.minecraft.resources;

public record Identifier(String path) {
}
