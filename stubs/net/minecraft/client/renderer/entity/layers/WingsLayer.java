// Plain stand-in for Minecraft's class: records the gliders it draws wings for.
package net.minecraft.client.renderer.entity.layers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class WingsLayer {
    public final List<ItemStack> drawn = new ArrayList<>();

    public void submit(HumanoidRenderState state) {
        ItemStack stack = state.chestEquipment;
        if (stack.has(DataComponents.GLIDER)) {
            drawn.add(stack);
        }
    }
}
