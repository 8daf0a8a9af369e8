package com.aldevo;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Inventory slot that only accepts a single glider item.
public final class ElytraSlot extends Slot {
    public ElytraSlot(Container container, int x, int y) {
        super(container, 0, x, y);
    }

    /**
     * Only glider items can be placed here; empty and null stacks are refused.
     */
    @Override
    public boolean mayPlace(ItemStack stack) {
        return ElytraSlotUtil.isGlider(stack);
    }

    /**
     * Both overloads cap the slot at one item.
     */
    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    // Use vanilla's chestplate placeholder icon for the eelytra slot
    @Override
    public Identifier getNoItemIcon() {
        return InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE;
    }
}
