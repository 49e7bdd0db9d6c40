/*
 * Runs a potion shop menu with no item slots: every button id picks a catalog entry. On a click,
 * clickMenuButton checks the id, takes the entry's price through CoinBridge, and gives the potion.
 * Validity is tied to the shop block at the stored position.
 */
package com.bradevan.renrimarket.gui;

import com.bradevan.renrimarket.compat.CoinBridge;
import com.bradevan.renrimarket.init.ModBlocks;
import com.bradevan.renrimarket.init.ModMenuTypes;
import com.bradevan.renrimarket.shop.PotionCatalog;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

/**
 * Meta menu: no slots; the whole UI is a button grid. Each button id deducts
 * the entry's coin price and gives the potion.
 */
public class PotionShopMenu extends AbstractContainerMenu {

    private final ContainerLevelAccess access;

    /** Server-side constructor. */
    public PotionShopMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModMenuTypes.POTION_SHOP_MENU.get(), id);
        this.access = access;
    }

    /** Client-side constructor; consumes the streamed block position. */
    public PotionShopMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.POTION_SHOP_MENU.get(), id);
        BlockPos pos = buf.readBlockPos();
        // The client cannot see the server's access object, so it rebuilds one from the streamed
        // position for stillValid.
        this.access = ContainerLevelAccess.create(inv.player.level(), pos);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Any id outside the catalog is rejected before anything is charged.
        if (!PotionCatalog.isValidIndex(id)) return false;

        PotionCatalog.Entry entry = PotionCatalog.ENTRIES.get(id);
        // Payment comes first, so the potion is handed out only after coins were actually removed;
        // on failure the message shows above the hotbar.
        if (!CoinBridge.remove(player, entry.price())) {
            player.displayClientMessage(Component.translatable("message.renrimarket.not_enough"), true);
            return false;
        }

        ItemStack potion = entry.stack();
        // Inventory.add places what fits; any part left over is dropped at the player.
        if (!player.getInventory().add(potion)) {
            player.drop(potion, false);
        }
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // With no slots, shift-click has nothing to move.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the block at that position is no longer the potion shop or the
        // player has moved too far away.
        return stillValid(access, player, ModBlocks.POTION_SHOP.get());
    }
}
