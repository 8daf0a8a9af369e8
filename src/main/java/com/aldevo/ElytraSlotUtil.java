/*
 * Shared helpers that find a player's one-slot glider container and test stacks for the glider
 * component. Players implementing ElytraSlotAccess supply their own container; any other player
 * gets one from a weak map, created on first request.
 */
package com.aldevo;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ElytraSlotUtil {
    public static final String NBT_KEY = "eelytra_slot:ElytraSlot";

    /**
     * Weak keys let a player be collected once nothing else holds it; access is guarded by
     * synchronizing on the map itself.
     */
    private static final Map<Player, ElytraSlotContainer> FALLBACK_CONTAINERS = new WeakHashMap<>();

    private ElytraSlotUtil() {
    }

    public static boolean isGlider(ItemStack stack) {
        return stack != null && !stack.isEmpty() && stack.has(DataComponents.GLIDER);
    }

    public static SimpleContainer getOrCreateElytraContainer(Player player) {
        if (player instanceof ElytraSlotAccess access) {
            return access.eelytra_slot$getElytraSlotContainer();
        }

        synchronized (FALLBACK_CONTAINERS) {
            return FALLBACK_CONTAINERS.computeIfAbsent(player, ElytraSlotContainer::new);
        }
    }

    public static ItemStack getElytraStack(Player player) {
        return getOrCreateElytraContainer(player).getItem(0);
    }

    public static boolean canUseForGliding(Player player) {
        return LivingEntity.canGlideUsing(getElytraStack(player), EquipmentSlot.CHEST);
    }

    /**
     * Key of an older save format; PlayerMixin reads it only when nothing is stored under NBT_KEY.
     */
    public static String previousDataKey() {
        return new String(new char[]{
                'e', 'l', 'y', 't', 'r', 'a', '_', 's', 'l', 'o', 't', '_',
                'm', 'e', 'n', 'd', 'i', 'n', 'g', '_', 'f', 'i', 'x', ':',
                'E', 'l', 'y', 't', 'r', 'a', 'S', 'l', 'o', 't'
        });
    }
}
