/*
 * Static helper that counts, removes and gives coins for a player. At init it chooses between the
 * renrislot mod's coin and this mod's own coin, and when they can be found it treats renrislot
 * wallet items with a coin data component as extra storage. Until init has run, coinItem falls
 * back to the own coin and wallets are ignored. Loose coins and wallets are searched in the main
 * inventory, then the offhand, and server players get an inventory broadcast after each change.
 */
package com.bradevan.renrimarket.compat;

import com.mojang.logging.LogUtils;
import com.bradevan.renrimarket.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredItem;

import org.slf4j.Logger;

/**
 * Bridges the shop's coin requirement with the player's currency.
 *
 * <ul>
 *   <li><b>BradevanSlot present:</b> uses {@code renrislot:coin}. If BradevanSlot's wallet is also
 *       found, coins stored in held wallets count as spendable, and coins given are put into
 *       held wallets first.</li>
 *   <li><b>BradevanSlot absent:</b> uses the shop's own {@code renrimarket:coin}.</li>
 * </ul>
 */
public final class CoinBridge {
    private CoinBridge() {
    }

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ResourceLocation RENRISLOT_COIN_ID = ResourceLocation.fromNamespaceAndPath("renrislot", "coin");
    private static final ResourceLocation WALLET_ID = ResourceLocation.fromNamespaceAndPath("renrislot", "wallet");
    private static final ResourceLocation WALLET_COINS_ID = ResourceLocation.fromNamespaceAndPath("renrislot", "wallet_coins");
    /**
     * Upper bound on one wallet's balance; fillWallets stops at it and setWalletBalance clamps
     * into 0 to this value.
     */
    private static final int WALLET_CAPACITY = 1_000_000;

    /**
     * Detection results are kept for the rest of the process; init fills them once and never
     * checks again.
     */
    private static boolean initialized = false;
    private static boolean renrislotLoaded = false;
    @Nullable
    private static Item renrislotCoin = null;
    @Nullable
    private static Item walletItem = null;
    @Nullable
    private static DataComponentType<Integer> walletCoins = null;

    /** Resolve the coin item and detect the BradevanSlot wallet; safe to call repeatedly. */
    public static void init() {
        if (initialized) {
            return;
        }
        renrislotLoaded = ModList.get().isLoaded("renrislot");
        if (renrislotLoaded) {
            Item item = BuiltInRegistries.ITEM.getOptional(RENRISLOT_COIN_ID).orElse(null);
            // Air is rejected as well as an empty result, so only a real item becomes the shared
            // coin.
            if (item != null && item != Items.AIR) {
                renrislotCoin = item;
                LOGGER.info("[Bradevan's Market] BradevanSlot detected - sharing coin (renrislot:coin)");
                // The wallet is looked up only when the BradevanSlot coin resolved, so wallet support
                // always comes with the shared coin.
                resolveWallet();
            } else {
                LOGGER.warn("[Bradevan's Market] BradevanSlot present but coin item not found; using own coin");
            }
        } else {
            LOGGER.info("[Bradevan's Market] BradevanSlot not present - using own coin (renrimarket:coin)");
        }
        // Set even when detection failed, so later calls return early and the fallback stays in
        // effect.
        initialized = true;
    }

    @SuppressWarnings("unchecked")
    private static void resolveWallet() {
        Item w = BuiltInRegistries.ITEM.getOptional(WALLET_ID).orElse(null);
        DataComponentType<?> dct = BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(WALLET_COINS_ID).orElse(null);
        // Both the wallet item and its coin component must resolve; if either is missing, wallets
        // stay disabled.
        if (w != null && w != Items.AIR && dct != null) {
            walletItem = w;
            // Unchecked cast: the component's value is taken to be Integer, which walletBalance
            // and setWalletBalance rely on.
            walletCoins = (DataComponentType<Integer>) dct;
            LOGGER.info("[Bradevan's Market] BradevanSlot wallet detected - wallet coins are spendable");
        }
    }

    public static boolean isBradevanSlotLoaded() {
        // If BradevanSlot is loaded but its coin did not resolve, this returns false and the shop's
        // own coin is used.
        return renrislotLoaded && renrislotCoin != null;
    }

    private static boolean walletAvailable() {
        return walletItem != null && walletCoins != null;
    }

    public static Item coinItem() {
        // OwnCoinHolder delays reading the own coin until this branch is first taken.
        return isBradevanSlotLoaded() ? renrislotCoin : OwnCoinHolder.COIN.get();
    }

    /** Total spendable coins: loose coins plus (if present) coins inside player-held wallets. */
    public static int count(Player player) {
        return countLoose(player) + walletTotal(player);
    }

    /** Remove {@code amount} coins - loose first, then draining held wallets. Returns false if short. */
    public static boolean remove(Player player, int amount) {
        // Zero or negative amounts succeed without touching the inventory.
        if (amount <= 0) {
            return true;
        }
        // The full total is checked first, so a player who is short loses nothing.
        if (count(player) < amount) {
            return false;
        }
        int remaining = amount;
        // Order is loose coins in the main inventory, then the offhand, then wallets; 50 owed with
        // 30 loose coins and a wallet of 100 takes all 30 loose coins and 20 from the wallet,
        // leaving it at 80.
        remaining = shrinkLoose(player.getInventory().items, remaining);
        remaining = shrinkLoose(player.getInventory().offhand, remaining);
        if (remaining > 0 && walletAvailable()) {
            remaining = shrinkWallets(player.getInventory().items, remaining);
            remaining = shrinkWallets(player.getInventory().offhand, remaining);
        }
        syncInventory(player);
        return remaining <= 0;
    }

    /** Give coins, topping up any held wallets first (never creating new wallets), the rest as loose items. */
    public static void give(Player player, int amount) {
        // Zero or negative amounts fall through both wallet fills and the loop, so nothing is
        // given.
        int remaining = amount;
        if (walletAvailable()) {
            remaining = fillWallets(player.getInventory().items, remaining);
            remaining = fillWallets(player.getInventory().offhand, remaining);
        }
        while (remaining > 0) {
            // Coins are handed out in stacks of at most 64; 150 gives stacks of 64, 64 and 22.
            int n = Math.min(remaining, 64);
            ItemStack stack = new ItemStack(coinItem(), n);
            remaining -= n;
            // When add reports failure, the stack, now holding whatever could not be placed, is
            // dropped at the player.
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
        syncInventory(player);
    }

    // ---- loose-coin helpers ----

    private static int countLoose(Player player) {
        Item coin = coinItem();
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(coin)) total += stack.getCount();
        }
        for (ItemStack stack : player.getInventory().offhand) {
            if (stack.is(coin)) total += stack.getCount();
        }
        return total;
    }

    /**
     * Shrinks the live inventory stacks directly and returns how much is still owed.
     */
    private static int shrinkLoose(Iterable<ItemStack> stacks, int remaining) {
        Item coin = coinItem();
        for (ItemStack stack : stacks) {
            if (remaining <= 0) break;
            if (stack.is(coin)) {
                int take = Math.min(remaining, stack.getCount());
                stack.shrink(take);
                remaining -= take;
            }
        }
        return remaining;
    }

    // ---- wallet helpers (BradevanSlot only) ----

    private static int walletTotal(Player player) {
        if (!walletAvailable()) return 0;
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            // Each wallet adds its component value; a wallet without the component counts as 0.
            if (stack.is(walletItem)) total += walletBalance(stack);
        }
        for (ItemStack stack : player.getInventory().offhand) {
            if (stack.is(walletItem)) total += walletBalance(stack);
        }
        return total;
    }

    private static int walletBalance(ItemStack stack) {
        Integer v = stack.get(walletCoins);
        return v == null ? 0 : v;
    }

    private static void setWalletBalance(ItemStack stack, int value) {
        // Clamped into 0 to capacity; 1,000,050 is stored as 1,000,000.
        stack.set(walletCoins, Math.max(0, Math.min(WALLET_CAPACITY, value)));
    }

    private static int shrinkWallets(Iterable<ItemStack> stacks, int remaining) {
        for (ItemStack stack : stacks) {
            if (remaining <= 0) break;
            if (stack.is(walletItem)) {
                int balance = walletBalance(stack);
                int take = Math.min(remaining, balance);
                if (take > 0) {
                    setWalletBalance(stack, balance - take);
                    remaining -= take;
                }
            }
        }
        return remaining;
    }

    private static int fillWallets(Iterable<ItemStack> stacks, int remaining) {
        for (ItemStack stack : stacks) {
            if (remaining <= 0) break;
            if (stack.is(walletItem)) {
                int balance = walletBalance(stack);
                // Fills each wallet only up to capacity; a wallet at 999,990 takes 10, and the
                // rest goes to the next wallet or becomes loose coins.
                int put = Math.min(remaining, WALLET_CAPACITY - balance);
                if (put > 0) {
                    setWalletBalance(stack, balance + put);
                    remaining -= put;
                }
            }
        }
        return remaining;
    }

    private static void syncInventory(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Pushes changed slots to the client; on a client-side player nothing is sent.
            serverPlayer.inventoryMenu.broadcastChanges();
        }
    }

    /**
     * Holder class, so ModItems.COIN is read only when coinItem first needs the own coin.
     */
    private static final class OwnCoinHolder {
        static final DeferredItem<Item> COIN = ModItems.COIN;
    }
}
