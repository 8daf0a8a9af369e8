/*
 * Adds a glider stack field to every humanoid render state, defaulting to EMPTY.
 */
package com.aldevo.client.mixin;

import com.aldevo.ElytraSlotRenderStateAccess;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(HumanoidRenderState.class)
public abstract class HumanoidRenderStateMixin implements ElytraSlotRenderStateAccess {
    @Unique
    private ItemStack eelytra_slot$renderedElytra = ItemStack.EMPTY;

    @Override
    public ItemStack eelytra_slot$getRenderedElytra() {
        return this.eelytra_slot$renderedElytra;
    }

    @Override
    public void eelytra_slot$setRenderedElytra(ItemStack stack) {
        // Stores a copy, so later changes to the player's live stack leave the state untouched;
        // null becomes EMPTY.
        this.eelytra_slot$renderedElytra = stack == null ? ItemStack.EMPTY : stack.copy();
    }
}
