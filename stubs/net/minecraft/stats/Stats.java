// Plain stand-in for Minecraft's class.
package net.minecraft.stats;

import java.util.Map;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final Stats ITEM_USED = new Stats();

    public Object get(Item item) {
        return Map.entry(this, item);
    }
}
