// Plain stand-in for Minecraft's class: 0-35 hotbar and main, 36-39 armour, 40 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public static final int SLOT_OFFHAND = 40;
    private int timesChanged;

    public Inventory() {
        super(41);
    }

    public boolean add(ItemStack stack) {
        // Unlike the game, stacks are never merged into matching ones.
        for (int slot = 0; slot < 36; slot++) {
            if (getItem(slot).isEmpty()) {
                setItem(slot, stack);
                return true;
            }
        }
        return false;
    }

    public void setChanged() {
        timesChanged++;
    }

    public int getTimesChanged() {
        return timesChanged;
    }
}
