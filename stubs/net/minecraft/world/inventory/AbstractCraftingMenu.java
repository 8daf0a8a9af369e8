// Plain stand-in for Minecraft's class.
package net.minecraft.world.inventory;

public abstract class AbstractCraftingMenu extends AbstractContainerMenu {
    protected AbstractCraftingMenu(MenuType<?> menuType, int containerId, int width, int height) {
        // Grid size ignored; the game builds its crafting grid from it.
        super(menuType, containerId);
    }
}
