/*
 * Registers the mod's two blocks, each paired with a BlockItem of the same name so it can be
 * placed from the inventory. Both use wood sound and strength 1.2 and skip occlusion culling. The
 * potion shop also gives off light level 6 in every state.
 */
package com.bradevan.renrimarket.init;

import com.bradevan.renrimarket.block.MarketStallBlock;
import com.bradevan.renrimarket.block.PotionShopBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("renrimarket");

    public static final DeferredBlock<MarketStallBlock> MARKET_STALL = registerBlockWithItem("market_stall",
            () -> new MarketStallBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOD)
                    .strength(1.2F)
                    .sound(SoundType.WOOD)
                    .noOcclusion()));

    public static final DeferredBlock<PotionShopBlock> POTION_SHOP = registerBlockWithItem("potion_shop",
            () -> new PotionShopBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(1.2F)
                    .sound(SoundType.WOOD)
                    .lightLevel(state -> 6)
                    .noOcclusion()));

    private static <T extends Block> DeferredBlock<T> registerBlockWithItem(String name, Supplier<T> block) {
        DeferredBlock<T> b = BLOCKS.register(name, block);
        // The item's supplier calls b.get() only when items are registered, which happens after
        // blocks, so the block already exists.
        ModItems.ITEMS.register(name, () -> new BlockItem(b.get(), new Item.Properties()));
        return b;
    }
}
