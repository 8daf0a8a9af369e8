// Plain stand-in for Minecraft's class.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        // Unlike the game, the count is not trimmed to the limit.
        items[slot] = stack;
        setChanged();
    }

    public boolean isEmpty() {
        return Arrays.stream(items).allMatch(ItemStack::isEmpty);
    }

    public void clearContent() {
        Arrays.fill(items, ItemStack.EMPTY);
        setChanged();
    }

    public void setChanged() {
    }

    public void storeAsItemList(ValueOutput.TypedOutputList<ItemStack> output) {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                output.add(stack);
            }
        }
    }

    public void fromItemList(ValueInput.TypedInputList<ItemStack> input) {
        // Unlike the game, old contents are not cleared before loading.
        int slot = 0;
        for (ItemStack stack : input) {
            setItem(slot++, stack);
        }
    }
}
