/*
 * Entry point of the renrimarket mod. The constructor hooks the block, item, block-entity, menu
 * and creative-tab registers onto the mod event bus, registers the common config and subscribes to
 * common setup. Common setup then resolves the currency through CoinBridge, after every mod has
 * registered its items.
 */
package com.bradevan.renrimarket;

import com.bradevan.renrimarket.compat.CoinBridge;
import com.bradevan.renrimarket.config.MarketConfig;
import com.bradevan.renrimarket.init.ModBlockEntities;
import com.bradevan.renrimarket.init.ModBlocks;
import com.bradevan.renrimarket.init.ModCreativeTabs;
import com.bradevan.renrimarket.init.ModItems;
import com.bradevan.renrimarket.init.ModMenuTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("renrimarket")
public class BradevanMarket {

    public BradevanMarket(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        // A COMMON config is loaded on both client and server; the tests edit it at
        // config/renrimarket-common.toml.
        modContainer.registerConfig(ModConfig.Type.COMMON, MarketConfig.SPEC);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Every mod's items are registered by now, so the currency can be resolved.
        CoinBridge.init();
    }
}
