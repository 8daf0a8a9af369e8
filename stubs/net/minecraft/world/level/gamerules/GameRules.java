// Plain stand-in for Minecraft's class.
package net.minecraft.world.level.gamerules;

import java.util.HashSet;
import java.util.Set;

public final class GameRules {
    public static final String KEEP_INVENTORY = "keepInventory";

    public final Set<String> on = new HashSet<>();

    public boolean get(String rule) {
        return on.contains(rule);
    }
}
