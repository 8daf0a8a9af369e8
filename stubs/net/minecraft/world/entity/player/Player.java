// Plain stand-in for Minecraft's class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final Map<Object, Integer> stats = new HashMap<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public boolean creative;

    public Inventory getInventory() {
        return inventory;
    }

    public void awardStat(Object stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public boolean isCreative() {
        return creative;
    }

    public void drop(ItemStack stack, boolean includeThrower) {
        drop(stack, false, includeThrower);
    }

    public void drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
        // Listed, not spawned into the world as in the game.
        dropped.add(stack);
    }

    public void addAdditionalSaveData(ValueOutput output) {
    }

    public void readAdditionalSaveData(ValueInput input) {
    }

    /**
     * Empty here; the game drops the inventory unless it is kept.
     */
    public void dropEquipment(ServerLevel level) {
    }

    public boolean tryToStartFallFlying() {
        return canGlide();
    }
}
