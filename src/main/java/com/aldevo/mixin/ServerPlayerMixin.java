/*
 * Moves the glider from the old player object to the new one when the server copies a player over,
 * whether or not everything is kept.
 */
package com.aldevo.mixin;

import com.aldevo.ElytraSlotUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    @Inject(method = "restoreFrom", at = @At("TAIL"), require = 1)
    private void eelytra_slot$copyElytraSlotOnRespawn(ServerPlayer oldPlayer, boolean keepEverything, CallbackInfo ci) {
        SimpleContainer oldContainer = ElytraSlotUtil.getOrCreateElytraContainer(oldPlayer);
        ItemStack oldStack = oldContainer.getItem(0);
        if (oldStack.isEmpty()) {
            return;
        }

        SimpleContainer newContainer = ElytraSlotUtil.getOrCreateElytraContainer((ServerPlayer) (Object) this);
        newContainer.setItem(0, oldStack.copy());
        // Emptying the old container means the glider exists in only one of the two players.
        oldContainer.setItem(0, ItemStack.EMPTY);
    }
}
