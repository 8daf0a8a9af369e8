/*
 * Copies a player's glider-slot stack into the humanoid render state after vanilla fills it in, so
 * later rendering reads it from the state instead of the entity.
 */
package com.aldevo.client.mixin;

import com.aldevo.ElytraSlotRenderStateAccess;
import com.aldevo.ElytraSlotUtil;

import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidMobRenderer.class)
public abstract class HumanoidMobRendererMixin {
    @Inject(method = "extractHumanoidRenderState", at = @At("TAIL"))
    private static void eelytra_slot$extractElytraSlotRenderState(
            LivingEntity entity,
            HumanoidRenderState state,
            float partialTick,
            ItemModelResolver itemModelResolver,
            CallbackInfo ci
    ) {
        if (!(state instanceof ElytraSlotRenderStateAccess access)) {
            return;
        }

        if (entity instanceof Player player) {
            ItemStack elytra = ElytraSlotUtil.getElytraStack(player);
            // Only a glider is passed on; any other content is stored as EMPTY.
            access.eelytra_slot$setRenderedElytra(ElytraSlotUtil.isGlider(elytra) ? elytra : ItemStack.EMPTY);
        } else {
            // Non-players are set to EMPTY every time, so the field never keeps a stack from an
            // earlier extraction.
            access.eelytra_slot$setRenderedElytra(ItemStack.EMPTY);
        }
    }
}
