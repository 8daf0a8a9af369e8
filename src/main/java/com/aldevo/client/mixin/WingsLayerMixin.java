package com.aldevo.client.mixin;

import com.aldevo.ElytraSlotRenderStateAccess;
import com.aldevo.ElytraSlotUtil;

import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(WingsLayer.class)
public abstract class WingsLayerMixin {
    /**
     * Only the chest item's read changes, so submit's parameters do not matter. Without a glider on the chest, the
     * slot's is drawn.
     */
    @Redirect(method = "submit", at = @At(value = "FIELD", target = "Lnet/minecraft/client/renderer/entity/state/HumanoidRenderState;chestEquipment:Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack eelytra_slot$readElytraSlotWings(HumanoidRenderState state) {
        if (!ElytraSlotUtil.isGlider(state.chestEquipment) && state instanceof ElytraSlotRenderStateAccess access) {
            return access.eelytra_slot$getRenderedElytra();
        }
        return state.chestEquipment;
    }
}
