/*
 * Runs a self-selling stall on the server. Each tick counts down a timer. When the timer expires
 * while the stall is open, and a player is near if the config requires it, one batch is taken from
 * a randomly chosen non-empty stock slot and its value is added to a coin balance. Collect hands
 * the balance to a player through the coin bridge. The stock, balance, open flag and timer are all
 * written to and read from the block entity's saved data, and the stock handler marks the entity
 * changed on every slot edit so menu changes get saved.
 */
package com.bradevan.renrimarket.blockentity;

import com.bradevan.renrimarket.compat.CoinBridge;
import com.bradevan.renrimarket.config.MarketConfig;
import com.bradevan.renrimarket.config.MarketValue;
import com.bradevan.renrimarket.gui.MarketStallMenu;
import com.bradevan.renrimarket.init.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Seller stall: stores items for sale and, while open, periodically sells a batch from a
 * random stocked slot, adding its coin value to the stall's stored coins. Optionally a
 * player must be nearby for a sale to happen. Stored coins are paid out via {@link #collect}.
 */
public class MarketStallBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Size of the stock handler; the sale scan and the drop loop both run over getSlots(), which
     * equals this.
     */
    public static final int STOCK_SLOTS = 18;

    private final ItemStackHandler stock = new ItemStackHandler(STOCK_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    private int storedCoins = 0;
    private boolean open = true;
    /**
     * -1 means no countdown has started; the first server tick replaces it with the configured
     * interval, and saved data without a SellTimer key restores -1.
     */
    private int sellTimer = -1;

    public MarketStallBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MARKET_STALL_BE.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, MarketStallBlockEntity be) {
        if (level instanceof ServerLevel server) {
            be.tickServer(server);
        }
    }

    private void tickServer(ServerLevel level) {
        if (sellTimer < 0) {
            // Seconds times 20 converts to game ticks; for example, 30 seconds gives 600 ticks.
            sellTimer = MarketConfig.SELL_INTERVAL_SECONDS.get() * 20;
        }
        // A closed stall freezes the countdown where it is, so reopening resumes it rather than
        // restarting it.
        if (!open) {
            return;
        }
        // Pre-decrement: a timer of 1 reaches 0 here and falls through, so a sale attempt happens
        // once per full interval.
        if (--sellTimer > 0) {
            return;
        }
        // The timer is reset before the nearby-player check, so an attempt skipped for lack of a
        // player still waits a whole interval before the next try.
        sellTimer = MarketConfig.SELL_INTERVAL_SECONDS.get() * 20;

        if (MarketConfig.REQUIRE_OWNER_NEARBY.get() && !ownerNearby(level)) {
            return;
        }
        trySell(level);
    }

    private void trySell(ServerLevel level) {
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < stock.getSlots(); i++) {
            if (!stock.getStackInSlot(i).isEmpty()) {
                filled.add(i);
            }
        }
        if (filled.isEmpty()) {
            return; // nothing in stock
        }
        int slot = filled.get(level.random.nextInt(filled.size()));
        ItemStack s = stock.getStackInSlot(slot);

        // Sells at most the configured batch; 5 items with a batch of 16 sells all 5, and the
        // coins are the unit value times that count.
        int batch = Math.min(s.getCount(), MarketConfig.SELL_BATCH.get());
        int coins = MarketValue.unitValue(s) * batch;

        // Coins are computed from the stack before extraction, because extracting the whole count
        // can leave the slot empty.
        stock.extractItem(slot, batch, false);
        storedCoins += coins;
        setChanged();

        double x = worldPosition.getX() + 0.5;
        double y = worldPosition.getY() + 1.1;
        double z = worldPosition.getZ() + 0.5;
        // Five particles just above the block centre and a villager sound mark each completed sale
        // for nearby players.
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, y, z, 5, 0.3, 0.3, 0.3, 0.02);
        level.playSound(null, worldPosition, SoundEvents.VILLAGER_YES, SoundSource.BLOCKS, 0.5F, 1.3F);
    }

    private boolean ownerNearby(ServerLevel level) {
        double r = MarketConfig.OWNER_SEARCH_RADIUS.get();
        return level.getNearestPlayer(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5,
                worldPosition.getZ() + 0.5, r, false) != null;
    }

    // ---- collection / control ----

    /** Pays all stored coins out to the player and empties the stall's store. */
    public void collect(Player player) {
        // Nothing is given while the balance is zero, so collecting an empty stall leaves the
        // player's inventory untouched.
        if (storedCoins <= 0) {
            return;
        }
        CoinBridge.give(player, storedCoins);
        // The balance is cleared only after give has placed the coins in wallets, the inventory or
        // on the ground.
        storedCoins = 0;
        setChanged();
    }

    public void setOpen(boolean open) {
        this.open = open;
        setChanged();
    }

    public boolean isOpen() {
        return open;
    }

    public int getStoredCoins() {
        return storedCoins;
    }

    public ItemStackHandler getStock() {
        return stock;
    }

    public void dropContents(Level level, BlockPos pos) {
        for (int i = 0; i < stock.getSlots(); i++) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stock.getStackInSlot(i));
        }
    }

    // ---- persistence ----

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Stock", stock.serializeNBT(registries));
        tag.putInt("Coins", storedCoins);
        tag.putBoolean("Open", open);
        tag.putInt("SellTimer", sellTimer);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        stock.deserializeNBT(registries, tag.getCompound("Stock"));
        storedCoins = tag.getInt("Coins");
        // A missing Open key loads as open, matching the field's default, so stalls saved without
        // it keep selling.
        open = !tag.contains("Open") || tag.getBoolean("Open");
        sellTimer = tag.contains("SellTimer") ? tag.getInt("SellTimer") : -1;
    }

    // ---- MenuProvider ----

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.renrimarket.market_stall");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The menu is handed this block entity itself.
        return new MarketStallMenu(containerId, inventory, this);
    }
}
