// Plain stand-in for Minecraft's type.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public record InteractionResult(ItemStack heldItem) {
    public static final InteractionResult FAIL = new InteractionResult(null);
    public static final InteractionResult PASS = new InteractionResult(null);
    public static final InteractionResult SUCCESS = new InteractionResult(null);

    /**
     * Unlike the game, any result here can carry a held item.
     */
    public InteractionResult heldItemTransformedTo(ItemStack stack) {
        return new InteractionResult(stack);
    }
}
