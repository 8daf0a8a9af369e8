/*
 * Client-side screen hooks that give every active slot backed by an ElytraSlotContainer a drawn
 * frame and an empty-slot marker, and keep clicks on it from counting as clicks outside the
 * screen. Each hook scans the menu's slots, so any screen whose menu holds such a slot is
 * affected. The backing is drawn before vanilla slots and the marker after them, so the item sits
 * on the backing and the outline sits on top.
 */
package com.aldevo.client.mixin;

import com.aldevo.ElytraSlotContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {
    @Inject(method = "hasClickedOutside", at = @At("HEAD"), cancellable = true, require = 1)
    private void eelytra_slot$treatElytraSlotAsInside(double mouseX, double mouseY, int left, int top, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerMenu menu = ((AbstractContainerScreen<?>) (Object) this).getMenu();

        for (Slot slot : menu.slots) {
            if (eelytra_slot$isOurSlot(slot) && slot.isActive()) {
                int screenX = left + slot.x;
                int screenY = top + slot.y;
                // The hit box runs from 2 px before the 16 px slot to 2 px past it; with left 100
                // and slot.x 77, mouseX from 175 up to but not including 195 counts as inside.
                if (mouseX >= screenX - 2 && mouseX < screenX + 18 && mouseY >= screenY - 2 && mouseY < screenY + 18) {
                    cir.setReturnValue(false);
                    return;
                }
            }
        }
    }

    @Inject(method = "extractSlots", at = @At("HEAD"), require = 1)
    private void eelytra_slot$drawElytraSlotBacking(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CallbackInfo ci) {
        AbstractContainerMenu menu = ((AbstractContainerScreen<?>) (Object) this).getMenu();

        for (Slot slot : menu.slots) {
            if (eelytra_slot$isOurSlot(slot) && slot.isActive()) {
                // One pixel up and left, so the 18 px frame surrounds the 16 px slot face.
                int x = slot.x - 1;
                int y = slot.y - 1;

                // match the normal slot look
                graphics.fill(x, y, x + 18, y + 18, 0xFF8A8A8A); // outer border
                graphics.fill(x + 1, y + 1, x + 17, y + 17, 0xFF2B2B2B); // inner border
                graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, 0xFF3F3F3F); // slot face
            }
        }
    }

    @Inject(method = "extractSlots", at = @At("TAIL"), require = 1)
    private void eelytra_slot$drawElytraSlotMarker(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CallbackInfo ci) {
        AbstractContainerMenu menu = ((AbstractContainerScreen<?>) (Object) this).getMenu();

        for (Slot slot : menu.slots) {
            if (eelytra_slot$isOurSlot(slot) && slot.isActive()) {
                graphics.outline(slot.x - 1, slot.y - 1, 18, 18, 0xFFFFFFFF);
                if (!slot.hasItem()) {
                    // Drawn only while the slot is empty, centered horizontally on the middle of
                    // the 16 px slot.
                    graphics.centeredText(Minecraft.getInstance().font, "E", slot.x + 8, slot.y + 5, 0xFFFFD75A);
                }
            }
        }
    }

    private static boolean eelytra_slot$isOurSlot(Slot slot) {
        return slot.container instanceof ElytraSlotContainer;
    }
}
