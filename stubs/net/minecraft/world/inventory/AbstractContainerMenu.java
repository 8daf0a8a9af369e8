// Plain stand-in for Minecraft's class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    // Fills the empty slots of the range that take the stack, up to their maximum.
    protected boolean moveItemStackTo(ItemStack stack, int from, int toExclusive, boolean reverse) {
        boolean moved = false;
        // The reverse flag is ignored and partly filled slots are never topped up, unlike the
        // game.
        for (int i = from; i < toExclusive && !stack.isEmpty(); i++) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.consumeAndReturn(Math.min(stack.getCount(), slot.getMaxStackSize(stack)), null), slot.getItem());
                moved = true;
            }
        }
        return moved;
    }
}
