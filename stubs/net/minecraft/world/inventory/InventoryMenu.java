// Plain stand-in for Minecraft's class, with vanilla's 46 slots.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractCraftingMenu {
    public static final int INV_SLOT_START = 9;
    public static final int USE_ROW_SLOT_END = 45;
    public static final Identifier EMPTY_ARMOR_SLOT_CHESTPLATE = new Identifier("container/slot/chestplate");

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0, 2, 2);
        SimpleContainer crafting = new SimpleContainer(5);
        // A plain slot, unlike the game's crafting result slot.
        addSlot(new Slot(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(crafting, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int i = 0; i < 4; i++) {
            // Plain slots, unlike the game's armour slots, which accept only matching equipment.
            addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int i = 0; i < 36; i++) {
            addSlot(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    // Vanilla's, cut down: to the first free slots of the inventory.
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack stack = slots.get(index).getItem();
        ItemStack original = stack.copy();
        return moveItemStackTo(stack, INV_SLOT_START, USE_ROW_SLOT_END, false) ? original : ItemStack.EMPTY;
    }
}
