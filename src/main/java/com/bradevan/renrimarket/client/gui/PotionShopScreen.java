/*
 * Client screen that lays the potion catalog out as a five-column grid, sized from the catalog
 * when it is built. Each entry gets an unlabelled button whose click sends the entry's index to
 * the server as a container button id. The potion icons and hover tooltips are drawn over the
 * buttons afterwards, using the same grid arithmetic so that they line up. The player's coin count
 * from the coin bridge is shown in the title bar and decides the colour of the price in the
 * tooltip.
 */
package com.bradevan.renrimarket.client.gui;

import com.bradevan.renrimarket.compat.CoinBridge;
import com.bradevan.renrimarket.gui.PotionShopMenu;
import com.bradevan.renrimarket.shop.PotionCatalog;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.anti_ad.mc.ipn.api.IPNIgnore;

/**
 * Grid screen for the Potion Shop. Each catalog entry gets a button with its potion drawn on
 * top; clicking it sends the entry's index as a menu button click, and hovering shows the
 * potion's name and its coin price.
 */
@IPNIgnore
public class PotionShopScreen extends AbstractContainerScreen<PotionShopMenu> {

    private static final int COLS = 5;
    private static final int CELL = 28;
    /**
     * Buttons are 24 pixels wide in 28-pixel cells; a 16-pixel item drawn 4 pixels in sits centred
     * on its button.
     */
    private static final int BTN = 24;
    private static final int GRID_X = 8;
    private static final int GRID_Y = 20;
    private static final int C_BG = 0xFF241634;
    private static final int C_PANEL = 0xFF352050;

    public PotionShopScreen(PotionShopMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Ceiling division: 12 entries with 5 columns gives (12+4)/5 = 3 rows.
        int rows = (PotionCatalog.ENTRIES.size() + COLS - 1) / COLS;
        this.imageWidth = 176;
        // Height is the grid offset plus 28 pixels per row plus a 12-pixel margin; with 3 rows
        // that is 20+84+12 = 116.
        this.imageHeight = GRID_Y + rows * CELL + 12;
    }

    @Override
    protected void init() {
        super.init();
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        for (int i = 0; i < PotionCatalog.ENTRIES.size(); i++) {
            // Copied to an effectively final local so each lambda captures its own entry's index.
            int index = i;
            // Entry 7 lands in column 2, row 1: 8+56 pixels across and 20+28 pixels down from the
            // panel corner.
            int bx = x + GRID_X + (i % COLS) * CELL;
            int by = y + GRID_Y + (i / COLS) * CELL;
            addRenderableWidget(Button.builder(Component.empty(),
                            btn -> {
                                if (minecraft != null && minecraft.gameMode != null) {
                                    // The null checks skip the click when no client game mode
                                    // exists; the catalog index itself is the button id.
                                    minecraft.gameMode.handleInventoryButtonClick(menu.containerId, index);
                                }
                            })
                    .bounds(bx, by, BTN, BTN).build());
        }
    }

    @Override
    protected void renderBg(GuiGraphics g, float pt, int mx, int my) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        g.fill(x, y, x + imageWidth, y + imageHeight, C_BG);
        g.fill(x + 3, y + 3, x + imageWidth - 3, y + imageHeight - 3, C_PANEL);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt); // panel, widgets (buttons), labels
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        int wallet = minecraft != null && minecraft.player != null ? CoinBridge.count(minecraft.player) : 0;

        // Draw each potion centred on its button, and show name and price while its button is hovered.
        for (int i = 0; i < PotionCatalog.ENTRIES.size(); i++) {
            PotionCatalog.Entry entry = PotionCatalog.ENTRIES.get(i);
            ItemStack stack = entry.stack();
            int bx = x + GRID_X + (i % COLS) * CELL + 4;
            int by = y + GRID_Y + (i / COLS) * CELL + 4;
            g.renderItem(stack, bx, by);
            // The hit test undoes the 4-pixel icon inset to get back the button's bounds, so the
            // tooltip shows over exactly the clickable area.
            boolean hovered = mx >= bx - 4 && mx < bx - 4 + BTN && my >= by - 4 && my < by - 4 + BTN;
            if (hovered) {
                // Affordability uses count, which includes coins held in wallets as well as loose
                // coins.
                boolean ok = wallet >= entry.price();
                Component price = Component.translatable("gui.renrimarket.price", entry.price())
                        .withStyle(ok ? ChatFormatting.GOLD : ChatFormatting.RED);
                // Price is gold when affordable, red otherwise.
                g.renderComponentTooltip(font, List.of(stack.getHoverName(), price), mx, my);
            }
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        g.drawString(font, title, titleLabelX, titleLabelY, 0xFFD9C8FF, false);
        int wallet = minecraft != null && minecraft.player != null ? CoinBridge.count(minecraft.player) : 0;
        Component w = Component.translatable("gui.renrimarket.wallet", wallet);
        // Label coordinates are relative to the panel; the wallet text is right-aligned to end 8
        // pixels from the panel's right edge.
        g.drawString(font, w, imageWidth - 8 - font.width(w), titleLabelY, 0xFFD4A04A, false);
    }
}
