/*
 * Marks the Forge mod entry class, exposing the mod id and a shared logger, and logs one line when
 * Forge constructs it.
 */
package com.aldevo;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Forge entry point.
@Mod(AldeVoMod.MOD_ID)
public final class AldeVoMod {
    public static final String MOD_ID = "eelytra_slot";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public AldeVoMod() {
        LOGGER.info("Eelytra Slot Forge loaded.");
    }
}
