/*
 * Registers the two menu types through IMenuTypeExtension, so the client builds each menu from
 * extra data sent when it opens. Both client constructors read a block position first, so whoever
 * opens these menus must write that position into the data.
 */
package com.bradevan.renrimarket.init;

import com.bradevan.renrimarket.gui.MarketStallMenu;
import com.bradevan.renrimarket.gui.PotionShopMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "renrimarket");

    /** Stocking/collecting: 18 merchandise slots backed by the block entity. */
    public static final Supplier<MenuType<MarketStallMenu>> MARKET_STALL_MENU =
            MENUS.register("market_stall_menu", () -> IMenuTypeExtension.create(MarketStallMenu::new));

    /** Meta menu: no slots, just coin-priced potion buttons. */
    public static final Supplier<MenuType<PotionShopMenu>> POTION_SHOP_MENU =
            MENUS.register("potion_shop_menu", () -> IMenuTypeExtension.create(PotionShopMenu::new));
}
