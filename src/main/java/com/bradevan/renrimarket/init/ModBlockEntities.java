/*
 * Registers the market stall's block entity type under the mod's namespace, tying
 * MarketStallBlockEntity to the MARKET_STALL block.
 */
package com.bradevan.renrimarket.init;

import com.bradevan.renrimarket.blockentity.MarketStallBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "renrimarket");

    public static final Supplier<BlockEntityType<MarketStallBlockEntity>> MARKET_STALL_BE =
            BLOCK_ENTITIES.register("market_stall_be", () -> BlockEntityType.Builder
                    .of(MarketStallBlockEntity::new, ModBlocks.MARKET_STALL.get())
                    .build(null));
}
