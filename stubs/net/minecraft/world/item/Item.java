// Plain stand-in for Minecraft's class.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final Set<DataComponentType<?>> components;

    public Item(DataComponentType<?>... components) {
        this.components = Set.of(components);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Always PASS here; the game also handles consumable and equippable items.
        return InteractionResult.PASS;
    }
}
