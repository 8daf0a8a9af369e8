/*
 * Adds the glider slot to the player inventory menu and routes shift-clicks into and out of it.
 * The slot is appended after vanilla builds the menu, so it takes the last index at that point,
 * and it is placed above the offhand slot. Shift-click handling runs before vanilla's and only
 * takes over when the glider slot is clicked or a glider is moved into an empty glider slot.
 */
package com.aldevo.mixin;

import com.aldevo.ElytraSlot;
import com.aldevo.ElytraSlotUtil;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin extends AbstractCraftingMenu {
    private InventoryMenuMixin(MenuType<?> menuType, int containerId, int width, int height) {
        super(menuType, containerId, width, height);
    }

    @Inject(method = "<init>", at = @At("RETURN"), require = 1)
    private void eelytra_slot$addElytraSlot(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        Slot offhandSlot = eelytra_slot$findVanillaOffhandSlot(this);
        // Eighteen pixels, one slot height, above the offhand slot; an offhand at y 62 gives y 44,
        // the same as the fallback used when no offhand slot is found.
        int x = offhandSlot == null ? 77 : offhandSlot.x;
        int y = offhandSlot == null ? 44 : offhandSlot.y - 18;

        this.addSlot(new ElytraSlot(ElytraSlotUtil.getOrCreateElytraContainer(owner), x, y));
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void eelytra_slot$quickMoveElytra(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        if (index < 0 || index >= this.slots.size()) {
            return;
        }

        Slot clickedSlot = this.slots.get(index);
        Slot elytraSlot = eelytra_slot$findElytraSlot(this);
        if (elytraSlot == null || !clickedSlot.hasItem()) {
            return;
        }

        ItemStack stack = clickedSlot.getItem();
        // moveItemStackTo shrinks the slot's own stack in place, so this copy keeps the count from
        // before the move.
        ItemStack original = stack.copy();

        if (clickedSlot == elytraSlot) {
            // From the glider slot the stack goes to the main inventory and hotbar range; if
            // nothing fits, EMPTY is returned and vanilla is skipped.
            if (!moveItemStackTo(stack, InventoryMenu.INV_SLOT_START, InventoryMenu.USE_ROW_SLOT_END, false)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
        } else if (ElytraSlotUtil.isGlider(stack) && !elytraSlot.hasItem()) {
            if (!moveItemStackTo(stack, elytraSlot.index, elytraSlot.index + 1, false)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
        } else {
            // Any other click is left to vanilla's quickMoveStack.
            return;
        }

        if (stack.isEmpty()) {
            clickedSlot.setByPlayer(ItemStack.EMPTY, original);
        } else {
            clickedSlot.setChanged();
        }

        // An unchanged count means nothing moved, so EMPTY is returned to report that.
        if (stack.getCount() == original.getCount()) {
            cir.setReturnValue(ItemStack.EMPTY);
            return;
        }

        clickedSlot.onTake(player, stack);
        cir.setReturnValue(original);
    }

    private static Slot eelytra_slot$findElytraSlot(AbstractContainerMenu menu) {
        for (Slot slot : menu.slots) {
            if (slot instanceof ElytraSlot) {
                return slot;
            }
        }
        return null;
    }

    private static Slot eelytra_slot$findVanillaOffhandSlot(AbstractContainerMenu menu) {
        for (Slot slot : menu.slots) {
            if (slot.container instanceof Inventory && slot.getContainerSlot() == Inventory.SLOT_OFFHAND) {
                return slot;
            }
        }
        return null;
    }
}
