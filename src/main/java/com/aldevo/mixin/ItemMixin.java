/*
 * Right-clicking with a glider equips it into the glider slot instead of running the item's normal
 * use. Once the held item is a glider, vanilla's use is always cancelled with FAIL or SUCCESS.
 */
package com.aldevo.mixin;

import com.aldevo.ElytraSlotUtil;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true, require = 1)
    private void eelytra_slot$equipGliderIntoAldeVo(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack held = player.getItemInHand(hand);
        if (!ElytraSlotUtil.isGlider(held)) {
            return;
        }

        SimpleContainer elytraSlot = ElytraSlotUtil.getOrCreateElytraContainer(player);
        ItemStack equipped = elytraSlot.getItem(0);
        // An identical glider is already equipped, so nothing is swapped.
        if (ItemStack.isSameItemSameComponents(held, equipped)) {
            cir.setReturnValue(InteractionResult.FAIL);
            return;
        }

        if (!level.isClientSide()) {
            player.awardStat(Stats.ITEM_USED.get(held.getItem()));
        }

        if (held.getCount() <= 1) {
            // Single item: the hand gets the old glider, or the now-cleared held stack when the
            // slot was empty; creative keeps the held glider. Holding A with B equipped leaves A
            // in the slot and B in hand.
            ItemStack newHeld = equipped.isEmpty() ? held : equipped.copyAndClear();
            ItemStack newEquipped = player.isCreative() ? held.copy() : held.copyAndClear();
            elytraSlot.setItem(0, newEquipped);
            cir.setReturnValue(InteractionResult.SUCCESS.heldItemTransformedTo(newHeld));
            return;
        }

        // With more than one held, one is split off into the slot and the old glider goes to the
        // inventory, or is dropped when it does not fit.
        ItemStack oldEquipped = equipped.isEmpty() ? ItemStack.EMPTY : equipped.copyAndClear();
        ItemStack newEquipped = held.consumeAndReturn(1, player);
        elytraSlot.setItem(0, newEquipped);

        if (!oldEquipped.isEmpty() && !player.getInventory().add(oldEquipped)) {
            player.drop(oldEquipped, false);
        }

        cir.setReturnValue(InteractionResult.SUCCESS.heldItemTransformedTo(held));
    }
}
