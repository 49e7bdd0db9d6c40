/*
 * Registers one creative tab, with the market stall as its icon, that lists the stall, the potion
 * shop and, depending on which mods are loaded, the coin item.
 */
package com.bradevan.renrimarket.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "renrimarket");

    public static final Supplier<CreativeModeTab> RENRIMARKET_TAB =
            CREATIVE_TABS.register("renrimarket_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.renrimarket"))
                    .icon(() -> new ItemStack(ModBlocks.MARKET_STALL.get()))
                    .displayItems((params, output) -> {
                        output.accept(ModBlocks.MARKET_STALL.get());
                        output.accept(ModBlocks.POTION_SHOP.get());
                        // Coin item is only listed when renrislot is not loaded.
                        if (!ModList.get().isLoaded("renrislot")) {
                            output.accept(ModItems.COIN.get());
                        }
                    }).build());
}
