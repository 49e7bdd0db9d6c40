/*
 * Registers, on the client only, the screen factories for the market stall and potion shop menu
 * types during the mod-bus screen registration event, so opening either menu shows its matching
 * screen.
 */
package com.bradevan.renrimarket.client;

import com.bradevan.renrimarket.client.gui.MarketStallScreen;
import com.bradevan.renrimarket.client.gui.PotionShopScreen;
import com.bradevan.renrimarket.init.ModMenuTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "renrimarket", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BradevanMarketClient {

    /**
     * Runs when the client collects menu screens; get() is called on both menu type holders here,
     * so they must already be registered.
     */
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each menu type is bound to its screen.
        event.register(ModMenuTypes.MARKET_STALL_MENU.get(),
                (menu, inventory, title) -> new MarketStallScreen(menu, inventory, title));
        event.register(ModMenuTypes.POTION_SHOP_MENU.get(),
                (menu, inventory, title) -> new PotionShopScreen(menu, inventory, title));
    }
}
