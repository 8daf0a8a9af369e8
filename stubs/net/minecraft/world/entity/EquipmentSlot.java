// Plain stand-in for Minecraft's enum.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, CHEST
}
