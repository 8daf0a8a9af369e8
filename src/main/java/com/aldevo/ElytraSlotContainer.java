package com.aldevo;

import java.lang.ref.WeakReference;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Single-slot container holding one glider.
public final class ElytraSlotContainer extends SimpleContainer {
    // Weak, so a fallback map entry's value does not keep its player key reachable.
    private final WeakReference<Player> owner;

    public ElytraSlotContainer(Player owner) {
        super(1);
        this.owner = new WeakReference<>(owner);
    }

    /**
     * The same glider-only rule as ElytraSlot, so non-menu inserts are refused too.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return ElytraSlotUtil.isGlider(stack);
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    /**
     * Also mark the owner's inventory as changed, so any tracking of the inventory sees edits to
     * this slot.
     */
    @Override
    public void setChanged() {
        super.setChanged();
        // Mark the owner's inventory as changed too.
        owner.get().getInventory().setChanged();
    }
}
