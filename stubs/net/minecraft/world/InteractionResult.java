// Plain stand-in for Minecraft's type: a success may carry the stack that the game then puts in the hand.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public record InteractionResult(ItemStack heldItem) {
    public static final InteractionResult FAIL = new InteractionResult(null);
    public static final InteractionResult PASS = new InteractionResult(null);
    public static final InteractionResult SUCCESS = new InteractionResult(null);

    public InteractionResult heldItemTransformedTo(ItemStack stack) {
        return new InteractionResult(stack);
    }
}
