package com.aldevo;

import net.minecraft.world.SimpleContainer;

// Gives access to the player's elytra slot container.
public interface ElytraSlotAccess {
    SimpleContainer eelytra_slot$getElytraSlotContainer();
}
