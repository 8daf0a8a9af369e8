/*
 * Lets renderers read and write the glider stack carried on a humanoid render state.
 */
package com.aldevo;

import net.minecraft.world.item.ItemStack;

public interface ElytraSlotRenderStateAccess {
    ItemStack eelytra_slot$getRenderedElytra();

    void eelytra_slot$setRenderedElytra(ItemStack stack);
}
