/*
 * Builds the stall's container view: the stall's merchandise slots above the player's inventory,
 * plus three synced numbers for the coin bank and the open flag. The server constructor reads
 * these numbers live from the block entity, and vanilla menu syncing copies them into the client's
 * plain data holder, where getCoins and isOpen decode them. Button clicks come to clickMenuButton,
 * which calls the block entity to collect coins or flip the open state. Both constructors must add
 * slots and data in the same order, because the client matches synced values to them by position.
 */
package com.bradevan.renrimarket.gui;

import com.bradevan.renrimarket.blockentity.MarketStallBlockEntity;
import com.bradevan.renrimarket.init.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Shop view: 18 merchandise slots at top, player inventory below. Menu buttons:
 *  0 = collect coins from the internal bank into the player's inventory
 *  1 = toggle open / closed
 *
 * Slot indices: 0..17 = merchandise, 18..44 = player main, 45..53 = player hotbar.
 */
public class MarketStallMenu extends AbstractContainerMenu {

    public static final int BTN_COLLECT = 0;
    public static final int BTN_TOGGLE_OPEN = 1;

    private static final int STOCK = MarketStallBlockEntity.STOCK_SLOTS;
    private static final int PLAYER_START = STOCK;
    private static final int DATA_COUNT = 3; // coins lo, coins hi, open flag

    @Nullable
    private final MarketStallBlockEntity be;
    private final ContainerData data;

    /** Server-side: built from the live block entity. */
    public MarketStallMenu(int id, Inventory inv, MarketStallBlockEntity be) {
        super(ModMenuTypes.MARKET_STALL_MENU.get(), id);
        this.be = be;

        // Coins are split into two 16-bit halves because each synced data value carries only 16
        // bits; 70000 coins go out as low 4464 and high 1.
        this.data = new ContainerData() {
            @Override
            public int get(int index) {
                int coins = be.getStoredCoins();
                return switch (index) {
                    case 0 -> coins & 0xFFFF;
                    case 1 -> (coins >>> 16) & 0xFFFF;
                    case 2 -> be.isOpen() ? 1 : 0;
                    default -> 0;
                };
            }

            // Writes are ignored here: on the server every value is computed from the block entity
            // on each read.
            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                return DATA_COUNT;
            }
        };

        // Slots come before data slots in both constructors; changing the order on one side would
        // misalign syncing.
        layout(inv, be.getStock());
        addDataSlots(this.data);
    }

    /** Client-side: reconstructed from the extra data written by IMenuTypeExtension. */
    public MarketStallMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.MARKET_STALL_MENU.get(), id);
        // The opener must have written the block position first, since it is read before anything
        // else.
        BlockPos pos = buf.readBlockPos();

        // If the client has no matching block entity at that position, be stays null, which makes
        // stillValid false and makes every button click do nothing.
        MarketStallBlockEntity clientBe = inv.player.level().getBlockEntity(pos)
                instanceof MarketStallBlockEntity stall ? stall : null;
        this.be = clientBe;
        this.data = new SimpleContainerData(DATA_COUNT);

        // A blank handler of the same size keeps the slot count equal to the server's, so slot
        // indices still line up.
        ItemStackHandler stock = clientBe != null ? clientBe.getStock() : new ItemStackHandler(STOCK);
        layout(inv, stock);
        addDataSlots(this.data);
    }

    private void layout(Inventory inv, ItemStackHandler stock) {
        // Merchandise: two rows of nine.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 9; col++) {
                // Rows sit 18 pixels apart from y 18, so the stock fills y 18 and 36, with x
                // running from 8 to 152.
                addSlot(new SlotItemHandler(stock, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        // Player main inventory.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9..35 are the main grid; 0..8 are the hotbar, added last
                // below.
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    public int getCoins() {
        // Reverses the split above: 4464 | (1 << 16) gives 70000.
        return (data.get(0) & 0xFFFF) | ((data.get(1) & 0xFFFF) << 16);
    }

    public boolean isOpen() {
        return data.get(2) == 1;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Covers the client-side case with no block entity, where there is nothing to act on.
        if (be == null) return false;
        switch (id) {
            case BTN_COLLECT -> be.collect(player);
            case BTN_TOGGLE_OPEN -> be.setOpen(!be.isOpen());
            default -> { return false; }
        }
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (slot == null || !slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();

        // Stock items go to the player slots, searching from the end so the hotbar fills first;
        // player items go into the stock slots from the start.
        if (index < PLAYER_START) {
            // Returning EMPTY when nothing moved stops the caller from repeating the shift-click.
            if (!this.moveItemStackTo(stack, PLAYER_START, this.slots.size(), true)) return ItemStack.EMPTY;
        } else {
            if (!this.moveItemStackTo(stack, 0, PLAYER_START, false)) return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return be != null && Container.stillValidBlockEntity(be, player);
    }
}
