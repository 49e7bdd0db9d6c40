/*
 * JUnit tests for the market mod in one game, booted once without the renrislot mod, so this mod's
 * own coin is the currency. Before each test a stall is placed at x 0 and opened by the player.
 * After each test the config file is deleted and reloaded, so the next test starts from default
 * values. The tests cover registration, config edits, pricing, the stall menu and timed sales, the
 * stall screen, saving and breaking the stall, and the potion shop's catalogue and purchases.
 */
package com.bradevan.renrimarket;

import static com.bradevan.renrimarket.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bradevan.renrimarket.blockentity.MarketStallBlockEntity;
import com.bradevan.renrimarket.client.gui.MarketStallScreen;
import com.bradevan.renrimarket.client.gui.PotionShopScreen;
import com.bradevan.renrimarket.config.MarketValue;
import com.bradevan.renrimarket.gui.MarketStallMenu;
import com.bradevan.renrimarket.init.ModItems;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class MarketTest {
    BlockPos pos;
    MarketStallBlockEntity stall;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot(Files.createTempDirectory("game"), false);
    }

    @BeforeEach
    void openStall() {
        pos = placeAndUse("market_stall", 0);
        stall = (MarketStallBlockEntity) level.getBlockEntity(pos);
        // reset comes after placing, because replacing the previous test's stall drops its stock
        // into level.drops, which the breaking and collecting tests count.
        reset();
    }

    @AfterEach
    void defaultConfig() throws Exception {
        Files.delete(config);
        ModLoader.reloadConfigs();
    }

    MarketStallMenu clientMenu() {
        // The screen's menu is the client's copy, a separate object from player.containerMenu on
        // the server.
        return ((MarketStallScreen) MC.screen).getMenu();
    }

    void openShop() {
        placeAndUse("potion_shop", 1);
        // 40 coins cover the potions priced 15 and 12 used below, but not the one at 45.
        player.getInventory().setItem(0, new ItemStack(ModItems.COIN.get(), 40));
    }

    GuiGraphics hover(int i) {
        // Button i sits in column i % 5 and row i / 5 of a 28-pixel grid; for example, i = 7
        // hovers at (92 + 56, 94 + 28) = (148, 122).
        return render(92 + i % 5 * 28, 94 + i / 5 * 28);
    }

    @Test
    void registersEveryEntryWithEnglishNames() {
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("market_stall_be")));
        // Without renrislot the tab lists three entries, this mod's own coin among them.
        assertEquals(List.of("Market Stall", "Potion Shop", "Coin"),
                BuiltInRegistries.CREATIVE_MODE_TAB.get(id("renrimarket_tab")).getDisplayItems().stream().map(s -> s.getHoverName().getString()).toList());
    }

    @Test
    void configIsWrittenWithDefaultsAndAnEditChangesSelling() throws Exception {
        assertTrue(Files.readString(config).contains("sellBatch = 2"));
        setConfig("sellBatch", 5);
        // 0 is out of range, so the value falls back to its default of 60 and the file is written
        // back with that value.
        setConfig("sellIntervalSeconds", 0); // out of range: back to 60
        assertTrue(Files.readString(config).contains("sellIntervalSeconds = 60"));
        stock(new ItemStack(Items.APPLE, 9));
        tick(1200);
        // With the batch raised to 5, one 1200-tick interval sells 5 of the 9 apples, leaving 4.
        assertEquals(4, stall.getStock().getStackInSlot(0).getCount());
    }

    @Test
    void pricesFoodByNutritionAndSaturationAndNonFoodFlat() throws Exception {
        ItemStack apple = new ItemStack(Items.APPLE);
        ItemStack potion = new ItemStack(Items.POTION);
        assertEquals(16, MarketValue.unitValue(apple)); // round(4 * 1.5 + 2.4 * 4)
        assertEquals(1, MarketValue.unitValue(potion));
        assertEquals(0, MarketValue.unitValue(ItemStack.EMPTY));
        setConfig("priceMultiplier", 1.5);
        assertEquals(23, MarketValue.unitValue(apple)); // 15.6 * 1.5 = 23.4
        // A minimum above the computed 23 wins, so the apple prices at 40, while a non-food value
        // of 0 stays 0 and is not raised to the minimum.
        setConfig("minPrice", 40);
        setConfig("nonFoodValue", 0);
        assertEquals(40, MarketValue.unitValue(apple));
        assertEquals(0, MarketValue.unitValue(potion));
    }

    @Test
    void useOpensServerAndClientMenusAndShiftClickMovesBothWays() {
        assertNotSame(player.containerMenu, clientMenu());
        stock(new ItemStack(Items.BREAD, 10));
        assertEquals(10, clientMenu().slots.get(0).getItem().getCount());
        player.containerMenu.quickMoveStack(player, 0);
        assertTrue(stall.getStock().getStackInSlot(0).isEmpty());
        // The shift-click back into the inventory lands in hotbar slot 8.
        assertEquals(10, player.getInventory().getItem(8).getCount()); // the hotbar's end first
    }

    @Test
    void sellsABatchEachIntervalOnlyWhileOpenWithAPlayerNear() {
        stock(new ItemStack(Items.APPLE, 3));
        tick(1199);
        assertEquals(0, stall.getStoredCoins());
        // The 1200th tick sells a batch of 2 apples at 16 each: 1 apple is left and 32 coins are
        // stored.
        tick(1);
        assertEquals(1, stall.getStock().getStackInSlot(0).getCount());
        assertEquals(32, stall.getStoredCoins());
        assertEquals(2, level.events.size()); // particles and sound
        // A closed stall and then a player 100 blocks away each stop a whole interval's sale, so
        // the coins stay at 32.
        stall.setOpen(false);
        tick(1200);
        stall.setOpen(true);
        player.setPos(100, 64, 0);
        tick(1200);
        assertEquals(32, stall.getStoredCoins());
        player.setPos(0.5, 64, 2.5);
        // Near again, only 1 apple is left, so this batch sells just that one and the total rises
        // by 16 to 48.
        tick(1200);
        assertEquals(48, stall.getStoredCoins());
    }

    @Test
    void stallScreenShowsCoinsAbove65535AndItsButtonsCollectAndToggle() {
        // 70000 does not fit in 16 bits, so this checks that the full count still reaches the
        // screen.
        loadCoins(pos, 70000);
        assertTrue(render(0, 0).texts.containsKey("Earned: 70000"));
        press(0);
        assertEquals(64, player.getInventory().getItem(0).getCount());
        // 36 slots of 64 hold only 2304 coins, so most of the 70000 are dropped; inventory plus
        // drops must still add up to 70000.
        assertEquals(70000, count(ModItems.COIN.get()) + level.drops.stream().mapToInt(ItemStack::getCount).sum());
        assertEquals(0, clientMenu().getCoins());
        press(1);
        assertFalse(stall.isOpen());
        assertTrue(render(0, 0).texts.containsKey("Closed"));
    }

    @Test
    void saveAndLoadKeepStockCoinsOpenStateAndTimer() {
        stock(new ItemStack(Items.BREAD, 5));
        // 1300 ticks give one sale at tick 1200 (5 bread down to 3 for 64 coins, so 32 each) and
        // leave 1100 ticks on the countdown to the next.
        tick(1300);
        stall.setOpen(false);
        CompoundTag tag = stall.saveWithoutMetadata(level.registryAccess());
        // The copy is a second stall placed at x -1, so it does not replace the stall being saved.
        MarketStallBlockEntity copy = (MarketStallBlockEntity) level.getBlockEntity(placeAndUse("market_stall", -1));
        copy.loadWithComponents(tag, level.registryAccess());
        assertTrue(copy.getStock().getStackInSlot(0).is(Items.BREAD));
        assertEquals(3, copy.getStock().getStackInSlot(0).getCount());
        assertEquals(64, copy.getStoredCoins());
        assertFalse(copy.isOpen());
        assertEquals(1100, copy.saveWithoutMetadata(level.registryAccess()).getInt("SellTimer"));
    }

    @Test
    void breakingTheStallDropsItsStockAndClosesTheScreen() {
        stock(new ItemStack(Items.BREAD, 5));
        level.removeBlock(pos, false);
        assertEquals(5, level.drops.get(0).getCount());
        // The screen is closed only after the next tick, not when the block is removed.
        tick(1);
        assertNull(MC.screen);
    }

    @Test
    void shopScreenHasAButtonPerPotionInRowsOfFiveWithWalletAndPrices() {
        openShop();
        assertInstanceOf(PotionShopScreen.class, MC.screen);
        // 14 buttons, one per potion, so valid ids run from 0 to 13 and id 14 below falls outside
        // the catalogue.
        assertEquals(14, MC.screen.children().size());
        GuiGraphics g = hover(0);
        assertTrue(g.texts.containsKey("Coins: 40"));
        // A price the 40 coins cover is shown in gold; the potion at 45 coins, which they do not
        // cover, is shown in red.
        assertEquals(0xFFAA00, g.texts.get("Price: 15 coins"));
        assertEquals(0xFF5555, hover(3).texts.get("Price: 45 coins"));
        assertTrue(hover(5).texts.containsKey("Potion of Strength"));
    }

    @Test
    void buyingTakesThePriceAndGivesThatPotionOrDropsItWhenFull() {
        openShop();
        // Button 6 is Leaping at 12 coins, so 40 drops to 28, and the potion lands in slot 1
        // because the coins fill slot 0.
        press(6);
        assertEquals(28, count(ModItems.COIN.get()));
        assertSame(Potions.LEAPING, player.getInventory().getItem(1).get(DataComponents.POTION_CONTENTS).potion());
        // Once slots 2 to 35 are filled, a second purchase has no free slot, so the potion is
        // dropped.
        for (int i = 2; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.BREAD, 64));
        press(6);
        assertSame(Potions.LEAPING, level.drops.get(0).get(DataComponents.POTION_CONTENTS).potion());
    }

    @Test
    void tooFewCoinsOrAnIdOutsideTheCatalogTakeNothing() {
        openShop();
        press(3);
        assertEquals(List.of("Not enough coins!"), player.messages);
        // A click with an id outside the catalogue adds no message and takes no coins.
        MC.gameMode.handleInventoryButtonClick(player.containerMenu.containerId, 14);
        assertEquals(1, player.messages.size());
        assertEquals(40, count(ModItems.COIN.get()));
        assertEquals(0, count(Items.POTION));
    }
}
