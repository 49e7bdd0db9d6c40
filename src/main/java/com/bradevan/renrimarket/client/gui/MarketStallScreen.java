/*
 * Client screen for the stall menu. It draws a flat two-tone panel and a dark square under every
 * slot of the menu, with no texture. The coin count and the open state are read from the
 * client-side menu on every label pass. Its two buttons send only button ids through the client
 * game mode, and the server-side menu acts on them.
 */
package com.bradevan.renrimarket.client.gui;

import com.bradevan.renrimarket.gui.MarketStallMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Screen for the Market Stall: stock above the player's inventory, coins earned, open or closed,
 * and buttons to collect and to open or close.
 */
public class MarketStallScreen extends AbstractContainerScreen<MarketStallMenu> {

    /**
     * Colours are ARGB with alpha FF; the border, panel and slot shades get darker from panel to
     * border to slot so each layer stands out.
     */
    private static final int C_BG = 0xFF2E2014;
    private static final int C_PANEL = 0xFF56402A;
    private static final int C_SLOT = 0xFF2A1E12;
    private static final int C_TEXT = 0xFFF0E0C0;

    public MarketStallScreen(MarketStallMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void init() {
        super.init();
        // Between the stock rows and the inventory label.
        addRenderableWidget(Button.builder(Component.translatable("gui.renrimarket.collect"),
                btn -> click(MarketStallMenu.BTN_COLLECT)).bounds(leftPos + 8, topPos + 56, 64, 14).build());
        // The toggle spans x 104 to 168 of the 176-wide panel, leaving the same 8-pixel margin on
        // the right as the collect button keeps on the left.
        addRenderableWidget(Button.builder(Component.translatable("gui.renrimarket.toggle"),
                btn -> click(MarketStallMenu.BTN_TOGGLE_OPEN)).bounds(leftPos + 104, topPos + 56, 64, 14).build());
    }

    /**
     * A click is dropped silently when the client or its game mode is missing, so pressing a
     * button before init does nothing.
     */
    private void click(int id) {
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
        }
    }

    @Override
    protected void renderBg(GuiGraphics g, float pt, int mx, int my) {
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, C_BG);
        // Inset by 3 pixels on every side, this second fill leaves a 3-pixel border of C_BG around
        // the panel.
        g.fill(leftPos + 3, topPos + 3, leftPos + imageWidth - 3, topPos + imageHeight - 3, C_PANEL);
        for (Slot slot : menu.slots) {
            // Each square is 16 by 16, the size of an item, at the slot's own offset from the
            // panel corner.
            g.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, C_SLOT);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        g.drawString(font, title, titleLabelX, titleLabelY, C_TEXT, false);
        g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, C_TEXT, false);
        Component coins = Component.translatable("gui.renrimarket.stored", menu.getCoins());
        // Right-aligned 8 pixels from the panel edge by subtracting the text width, on the title's
        // row; the open or closed state below uses the same rule on the inventory label's row.
        g.drawString(font, coins, imageWidth - 8 - font.width(coins), titleLabelY, 0xFFD4A04A, false);
        Component state = Component.translatable(menu.isOpen() ? "gui.renrimarket.open" : "gui.renrimarket.closed");
        g.drawString(font, state, imageWidth - 8 - font.width(state), inventoryLabelY,
                menu.isOpen() ? 0xFF7CD67C : 0xFFE06060, false);
    }
}
