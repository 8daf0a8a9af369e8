// Plain stand-in for Minecraft's class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public static boolean canGlideUsing(ItemStack stack, EquipmentSlot slot) {
        // Unlike the game, there is no durability or equippable-slot test.
        return slot == EquipmentSlot.CHEST && stack.has(DataComponents.GLIDER);
    }

    protected boolean canGlide() {
        // Unlike the game, there is no ground or levitation test.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (canGlideUsing(getItemBySlot(slot), slot)) {
                return true;
            }
        }
        return false;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(EquipmentSlot.values()[hand.ordinal()]);
    }
}
