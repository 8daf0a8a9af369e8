/*
 * Widens the equipment test inside LivingEntity.canGlide, so that a player also passes it when
 * ElytraSlotUtil.canUseForGliding accepts them.
 */
package com.aldevo.mixin;

import com.aldevo.ElytraSlotUtil;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * Only canGlide's equipment test changes, so vanilla's other conditions stay: the glider slot passes it too.
     */
    @Redirect(method = "canGlide", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;canGlideUsing(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/EquipmentSlot;)Z"))
    private boolean eelytra_slot$canGlideWithElytraSlot(ItemStack stack, EquipmentSlot slot) {
        // Runs in place of each per-slot call canGlide makes, and the vanilla test is tried first;
        // this is cast through Object because the mixin class is not a Player subtype at compile
        // time.
        return LivingEntity.canGlideUsing(stack, slot)
                || (Object) this instanceof Player player && ElytraSlotUtil.canUseForGliding(player);
    }
}
