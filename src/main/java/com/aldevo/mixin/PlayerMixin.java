/*
 * Gives each player its own glider container and ties it to saving, loading and death drops. The
 * container is created on first access, so every caller, including menus, save and load, gets the
 * same instance. Saves write the single slot under NBT_KEY only when it holds something; loads
 * clear it first and fall back to the older key.
 */
package com.aldevo.mixin;

import com.aldevo.ElytraSlotAccess;
import com.aldevo.ElytraSlotContainer;
import com.aldevo.ElytraSlotUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements ElytraSlotAccess {
    @Unique
    private ElytraSlotContainer eelytra_slot$elytraSlot;

    @Override
    public SimpleContainer eelytra_slot$getElytraSlotContainer() {
        if (this.eelytra_slot$elytraSlot == null) {
            this.eelytra_slot$elytraSlot = new ElytraSlotContainer((Player) (Object) this);
        }
        return this.eelytra_slot$elytraSlot;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"), require = 1)
    private void eelytra_slot$saveElytraSlot(ValueOutput output, CallbackInfo ci) {
        SimpleContainer container = this.eelytra_slot$getElytraSlotContainer();
        if (!container.isEmpty()) {
            container.storeAsItemList(output.list(ElytraSlotUtil.NBT_KEY, ItemStack.CODEC));
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"), require = 1)
    private void eelytra_slot$loadElytraSlot(ValueInput input, CallbackInfo ci) {
        SimpleContainer container = this.eelytra_slot$getElytraSlotContainer();
        // Cleared first so a save without the key leaves the slot empty rather than keeping what
        // was there.
        container.clearContent();

        ValueInput.TypedInputList<ItemStack> savedItems = input.listOrEmpty(ElytraSlotUtil.NBT_KEY, ItemStack.CODEC);
        if (savedItems.isEmpty()) {
            savedItems = input.listOrEmpty(ElytraSlotUtil.previousDataKey(), ItemStack.CODEC);
        }
        container.fromItemList(savedItems);
    }

    @Inject(method = "dropEquipment", at = @At("TAIL"), require = 1)
    private void eelytra_slot$dropElytraSlotOnDeath(ServerLevel level, CallbackInfo ci) {
        // With keepInventory the glider stays in the slot, and ServerPlayerMixin carries it to the
        // respawned player.
        if (level.getGameRules().get(GameRules.KEEP_INVENTORY)) {
            return;
        }

        SimpleContainer container = this.eelytra_slot$getElytraSlotContainer();
        ItemStack stack = container.getItem(0);
        if (stack.isEmpty()) {
            return;
        }

        // A stack with the prevent-drop effect is not dropped, yet the slot is still cleared
        // below, so it is lost.
        if (!EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
            ((Player) (Object) this).drop(stack, true, false);
        }
        // Clearing keeps the stack from being copied to the respawned player by restoreFrom.
        container.setItem(0, ItemStack.EMPTY);
    }
}
