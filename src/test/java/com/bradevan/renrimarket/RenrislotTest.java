/*
 * Tests the currency with the renrislot mod loaded alongside this one. Its coin item, wallet item
 * and wallet balance component are looked up from the registries by name once the game is booted.
 * The tests check three things: renrislot's coin replaces this mod's own, purchases spend loose
 * coins before wallet balances, and collecting fills the wallets the player holds before handing
 * out loose coins. Each test calls reset itself, since they all share one game.
 */
package com.bradevan.renrimarket;

import static com.bradevan.renrimarket.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bradevan.renrimarket.compat.CoinBridge;

import java.nio.file.Files;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.*;

class RenrislotTest {
    static Item coin;
    static Item wallet;
    static DataComponentType<Integer> balance;

    @BeforeAll
    @SuppressWarnings("unchecked")
    static void boot() throws Exception {
        Game.boot(Files.createTempDirectory("game"), true);
        coin = BuiltInRegistries.ITEM.get(ResourceLocation.parse("renrislot:coin"));
        wallet = BuiltInRegistries.ITEM.get(ResourceLocation.parse("renrislot:wallet"));
        balance = (DataComponentType<Integer>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse("renrislot:wallet_coins"));
    }

    ItemStack wallet(int coins) {
        ItemStack stack = new ItemStack(wallet);
        stack.set(balance, coins);
        return stack;
    }

    @Test
    void itsCoinIsTheCurrencyAndTheTabListsNoCoin() {
        assertSame(coin, CoinBridge.coinItem());
        // With renrislot's coin as the currency, the tab lists only the stall and the shop, two
        // entries instead of three.
        assertEquals(2, BuiltInRegistries.CREATIVE_MODE_TAB.get(id("renrimarket_tab")).getDisplayItems().size());
    }

    @Test
    void buyingTakesLooseCoinsBeforeWalletBalances() {
        reset();
        placeAndUse("potion_shop", 0);
        player.getInventory().setItem(0, new ItemStack(coin, 20));
        press(0);
        // The first potion costs 15, so 20 loose coins drop to 5.
        assertEquals(5, count(coin)); // no wallet: loose coins only
        player.getInventory().setItem(1, wallet(100));
        press(0);
        assertEquals(0, count(coin));
        // The second purchase of 15 takes the 5 loose coins first and then 10 from the wallet,
        // leaving 90.
        assertEquals(90, player.getInventory().getItem(1).get(balance));
    }

    @Test
    void collectingFillsHeldWalletsFirstThenGivesCoins() {
        reset();
        player.getInventory().setItem(0, wallet(999_990));
        // Of the 150 coins, the wallet takes 10 and stops at 1_000_000, so the remaining 140 come
        // out as loose coins.
        loadCoins(placeAndUse("market_stall", 0), 150);
        press(0);
        assertEquals(1_000_000, player.getInventory().getItem(0).get(balance));
        assertEquals(140, count(coin));
    }
}
