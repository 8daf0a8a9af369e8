/*
 * Exercises the glider slot end to end against the stubbed game classes, with the mod's mixins
 * woven in by the loader before the tests load. JUnit builds a new instance per test, so each test
 * starts from a fresh server player, its inventory, the player's glider container and an inventory
 * menu built after that container. Tests act through game entry points (quick move, item use, save
 * and load, death drops, respawn, fall flying, screen and wing drawing). They read the results
 * back from the container, the inventory or the calls the stubs record.
 */
package com.aldevo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class SlotTest {
    private final Item elytra = new Item(DataComponents.GLIDER);
    private final Item stone = new Item();
    private final ServerPlayer player = new ServerPlayer();
    private final Inventory inventory = player.getInventory();
    /**
     * Read directly by the tests to see what menu actions, item use and loading put in the slot.
     */
    private final SimpleContainer slot = ElytraSlotUtil.getOrCreateElytraContainer(player);
    private final InventoryMenu menu = new InventoryMenu(inventory, true, player);
    /**
     * The stub menu holds vanilla's 46 slots at indexes 0 to 45, so index 46 is the slot the mod
     * appends.
     */
    private final Slot elytraSlot = menu.slots.get(46);

    private ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * Indexes 0 to 35 are every slot Inventory.add searches, so afterwards nothing more can be
     * added or quick-moved into the inventory.
     */
    private void fillInventory() {
        for (int i = 0; i < 36; i++) {
            inventory.setItem(i, stack(stone, 1));
        }
    }

    @Test
    void startWeavesBothConfigsAndConstructsTheMod() {
        // These interfaces are added to the game classes by mixins, so both hold only once both
        // configs are applied; the last check finds the constructed mod among the loader's mods.
        assertTrue(ElytraSlotAccess.class.isAssignableFrom(Player.class));
        assertTrue(ElytraSlotRenderStateAccess.class.isAssignableFrom(HumanoidRenderState.class));
        assertTrue(FMLLoader.MODS.stream().anyMatch(AldeVoMod.class::isInstance));
    }

    @Test
    void everyInventoryMenuGetsTheSlotAboveTheOffhand() {
        // 77,44 is the offhand slot's 77,62 moved up one 18-pixel row.
        assertEquals("77,44", elytraSlot.x + "," + elytraSlot.y);
        // A new menu must reuse the player's existing container rather than create another.
        assertSame(slot, new InventoryMenu(inventory, true, player).slots.get(46).container);
    }

    @Test
    void slotAndContainerTakeOneGliderOnly() {
        // null is in the list, so both checks must refuse it instead of throwing.
        for (ItemStack refused : new ItemStack[]{stack(stone, 1), ItemStack.EMPTY, null}) {
            assertFalse(elytraSlot.mayPlace(refused) || slot.canPlaceItem(0, refused));
        }
        ItemStack glider = stack(elytra, 1);
        assertTrue(elytraSlot.mayPlace(glider) && slot.canPlaceItem(0, glider));
        // With nothing in it, the slot shows the chestplate placeholder icon.
        assertSame(InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE, elytraSlot.getNoItemIcon());
        slot.setItem(0, glider);
        // The container forwards the change to the player's inventory, whose change counter now
        // reads exactly 1.
        assertEquals(1, inventory.getTimesChanged());
    }

    @Test
    void shiftClickMovesAGliderIntoTheEmptySlotAndOut() {
        inventory.setItem(0, stack(elytra, 2));
        // Menu index 36 is inventory slot 0, the first hotbar slot, since menu index 9 + i shows
        // container slot (i + 9) % 36; of the stack of 2, only one moves into the glider slot.
        assertSame(elytra, menu.quickMoveStack(player, 36).getItem());
        assertEquals(1, slot.getItem(0).getCount());
        // With the slot full, vanilla's quick move takes the glider.
        inventory.setItem(0, stack(elytra, 1));
        // Stone in slot 9 leaves 10 as the first free inventory slot, so the hotbar glider lands
        // in 10, and the glider then shift-clicked out of the slot lands in 11.
        inventory.setItem(9, stack(stone, 1));
        menu.quickMoveStack(player, 36);
        menu.quickMoveStack(player, 46);
        assertSame(elytra, inventory.getItem(11).getItem());
        fillInventory();
        slot.setItem(0, stack(elytra, 1));
        // With all 36 slots full there is no room, so quick move returns EMPTY and the glider
        // stays in the slot.
        assertTrue(menu.quickMoveStack(player, 46).isEmpty());
        assertFalse(slot.isEmpty());
    }

    // A success carries what the game then puts in the hand.
    private InteractionResult use(ItemStack held, boolean clientSide) {
        // Item.use gets no stack, so the stack must sit in the main hand for the use to find it.
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return held.getItem().use(new Level(clientSide), player, InteractionHand.MAIN_HAND);
    }

    @Test
    void usingAGliderSwapsItIntoTheSlot() {
        // Used on the server with the slot empty, the glider moves in and the hand is left empty.
        assertTrue(use(stack(elytra, 1), false).heldItem().isEmpty());
        Item other = new Item(DataComponents.GLIDER);
        // Used on the client with elytra already in the slot, another glider swaps, and the hand
        // gets elytra back.
        assertSame(elytra, use(stack(other, 1), true).heldItem().getItem());
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(elytra)));
        // Only the server-side use was counted: the client-side use of other added no stat.
        assertNull(player.stats.get(Stats.ITEM_USED.get(other)));
        assertSame(InteractionResult.FAIL, use(stack(other, 1), false));
        // A non-glider gets the default item use, which in the stub passes.
        assertSame(InteractionResult.PASS, use(stack(stone, 1), false));
    }

    @Test
    void inCreativeOrFromAStackOneGliderGoesIn() {
        ItemStack held = stack(elytra, 1);
        player.creative = true;
        // In creative, the held glider is still 1 after use.
        assertEquals(1, use(held, false).heldItem().getCount());
        player.creative = false;
        Item other = new Item(DataComponents.GLIDER);
        // One of the 3 goes in and 2 stay in the hand; the elytra put in by the creative use is
        // pushed out into inventory slot 0, the first free one.
        assertEquals(2, use(stack(other, 3), false).heldItem().getCount());
        assertSame(elytra, inventory.getItem(0).getItem());
        fillInventory();
        // With the inventory full, one elytra from the stack still goes in, and the displaced
        // other is dropped instead.
        use(stack(elytra, 3), false);
        assertEquals(1, slot.getItem(0).getCount());
        assertSame(other, player.dropped.get(0).getItem());
    }

    private ItemStack load(ValueOutput saved) {
        Player loaded = new Player();
        SimpleContainer loadedSlot = ElytraSlotUtil.getOrCreateElytraContainer(loaded);
        // Pre-filling with stone shows whether loading clears or overwrites the slot.
        loadedSlot.setItem(0, stack(stone, 1));
        loaded.readAdditionalSaveData(new ValueInput(saved));
        return loadedSlot.getItem(0);
    }

    @Test
    void theSlotIsSavedWhenFullAndLoadedAfterClearing() {
        ValueOutput saved = new ValueOutput();
        player.addAdditionalSaveData(saved);
        // An empty slot writes nothing, and loading that empty output still clears the stone.
        assertTrue(saved.data.isEmpty() && load(saved).isEmpty());
        // A list under previousDataKey is still read: the stone stack of 2 comes back.
        saved.list(ElytraSlotUtil.previousDataKey(), ItemStack.CODEC).add(stack(stone, 2));
        assertEquals(2, load(saved).getCount());
        slot.setItem(0, stack(elytra, 1));
        // Now the output holds the older list and the newly saved glider, and the glider is what
        // loads.
        player.addAdditionalSaveData(saved);
        assertSame(elytra, load(saved).getItem());
    }

    @Test
    void deathDropsTheGliderUnlessKeptOrCursed() {
        ServerLevel level = new ServerLevel();
        slot.setItem(0, stack(elytra, 1));
        // With keepInventory on, dying leaves the glider in the slot.
        level.getGameRules().on.add(GameRules.KEEP_INVENTORY);
        player.dropEquipment(level);
        assertFalse(slot.isEmpty());
        level.getGameRules().on.clear();
        // With the rule cleared, the glider is dropped, giving one stack in dropped.
        player.dropEquipment(level);
        assertEquals(1, player.dropped.size());
        slot.setItem(0, stack(elytra, 1));
        slot.getItem(0).set(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP, true);
        // A glider with PREVENT_EQUIPMENT_DROP leaves the slot without being dropped, so dropped
        // still holds one stack.
        player.dropEquipment(level);
        assertTrue(slot.isEmpty());
        assertEquals(1, player.dropped.size());
    }

    @Test
    void respawnMovesTheGliderToTheNewPlayer() {
        ServerPlayer respawned = new ServerPlayer();
        slot.setItem(0, stack(elytra, 1));
        // keepEverything is false, as after a death; the glider still moves over and the old
        // player's slot ends up empty.
        respawned.restoreFrom(player, false);
        assertSame(elytra, ElytraSlotUtil.getElytraStack(respawned).getItem());
        assertTrue(slot.isEmpty());
    }

    @Test
    void aGliderInTheSlotLetsThePlayerGlide() {
        // The chest and the slot are both empty, so nothing lets the stubbed canGlide pass.
        assertFalse(player.tryToStartFallFlying());
        slot.setItem(0, stack(elytra, 1));
        assertTrue(player.tryToStartFallFlying());
    }

    private List<String> drawSlots(AbstractContainerScreen<InventoryMenu> screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractSlots(graphics, 0, 0);
        return graphics.drawn;
    }

    @Test
    void theScreenDrawsTheSlotAroundVanillasItemsAndTakesClicksAroundIt() {
        AbstractContainerScreen<InventoryMenu> screen = new AbstractContainerScreen<>(menu);
        inventory.setItem(0, stack(stone, 1));
        String outline = "outline 76 43 18 18 FFFFFFFF";
        // With the slot empty, the frame fills come before vanilla's stone at 8,142, and the
        // outline and the text centred at 85 = 77 + 8 come after it; 76,43 to 94,61 is the
        // 16-pixel slot at 77,44 grown by one pixel.
        assertEquals(List.of("fill 76 43 94 61 FF8A8A8A", "fill 77 44 93 60 FF2B2B2B", "fill 77 44 93 60 FF3F3F3F",
                "item 8 142", outline, "text E 85 49 FFFFD75A"), drawSlots(screen));
        slot.setItem(0, stack(elytra, 1));
        List<String> drawn = drawSlots(screen);
        // With a glider in, the first three fills are left out of the compare; the text is gone
        // and the glider is drawn at 77,44 by vanilla's loop, after the stone.
        assertEquals(List.of("item 8 142", "item 77 44", outline), drawn.subList(3, drawn.size()));

        screen.imageWidth = 50;
        // With left 100 and width 50 the stub's bounds end at x 150, yet x 175 and 194 count as
        // inside, while 195 is outside.
        assertFalse(screen.hasClickedOutside(175, 92, 100, 50) || screen.hasClickedOutside(194, 111, 100, 50));
        assertTrue(screen.hasClickedOutside(195, 92, 100, 50));
    }

    @Test
    void theWingsLayerDrawsACopyOfTheSlotsGliderWhenTheChestHasNone() {
        HumanoidRenderState state = new HumanoidRenderState();
        ElytraSlotRenderStateAccess rendered = (ElytraSlotRenderStateAccess) state;
        WingsLayer wings = new WingsLayer();
        ItemStack glider = stack(elytra, 1);
        slot.setItem(0, glider);
        // The stub extraction copies only the chest, so the rendered glider comes from the mod,
        // and it is a copy, not the slot's stack.
        HumanoidMobRenderer.extractHumanoidRenderState(player, state, 0, null);
        assertNotSame(glider, rendered.eelytra_slot$getRenderedElytra());
        // The chest is empty, so submit draws wings for the slot's elytra.
        wings.submit(state);

        Item chestGlider = new Item(DataComponents.GLIDER);
        player.setItemSlot(EquipmentSlot.CHEST, stack(chestGlider, 1));
        HumanoidMobRenderer.extractHumanoidRenderState(player, state, 0, null);
        // A glider on the chest is drawn instead of the slot's.
        wings.submit(state);
        HumanoidMobRenderer.extractHumanoidRenderState(new LivingEntity(), state, 0, null);
        wings.submit(state);
        // Extracting a plain LivingEntity empties the rendered glider, so the third submit draws
        // nothing and two stacks are recorded.
        assertTrue(rendered.eelytra_slot$getRenderedElytra().isEmpty());
        assertEquals(List.of(elytra, chestGlider), wings.drawn.stream().map(ItemStack::getItem).toList());
    }
}
