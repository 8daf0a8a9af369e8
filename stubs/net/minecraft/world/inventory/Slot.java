// Plain stand-in for Minecraft's class.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public int getMaxStackSize() {
        return container.getMaxStackSize();
    }

    public int getMaxStackSize(ItemStack stack) {
        // Ignores the stack's own limit, which the game also applies.
        return getMaxStackSize();
    }

    public Identifier getNoItemIcon() {
        return null;
    }

    public boolean isActive() {
        return true;
    }

    public void setByPlayer(ItemStack stack, ItemStack previous) {
        // Skips the setChanged call that the game's setByPlayer makes after storing.
        container.setItem(slot, stack);
    }

    public void setChanged() {
        container.setChanged();
    }

    public void onTake(Player player, ItemStack stack) {
        setChanged();
    }

    public int getContainerSlot() {
        return slot;
    }
}
