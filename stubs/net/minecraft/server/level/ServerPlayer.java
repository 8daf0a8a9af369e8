// Plain stand-in for Minecraft's class.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public void restoreFrom(ServerPlayer oldPlayer, boolean keepEverything) {
    }
}
