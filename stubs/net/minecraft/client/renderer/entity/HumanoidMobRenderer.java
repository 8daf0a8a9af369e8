// Plain stand-in for Minecraft's class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public abstract class HumanoidMobRenderer {
    public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState state, float partialTick, ItemModelResolver itemModelResolver) {
        // Sets only chestEquipment; the game's version fills many more fields.
        state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
    }
}
