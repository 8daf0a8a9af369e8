// Plain stand-in for Minecraft's class.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        // Reads the stack's own components; the game checks its enchantments' effects.
        return stack.has(effect);
    }
}
