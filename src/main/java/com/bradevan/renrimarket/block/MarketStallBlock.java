/*
 * The Market Stall block: each placed stall owns a MarketStallBlockEntity, which holds its stock
 * and coins. On the server a ticker calls that entity's serverTick every tick, and that is where
 * timed sales happen. Right-clicking opens the entity as a menu and writes the position into the
 * open packet for the client. Replacing the stall with a different block drops the stock first.
 */
package com.bradevan.renrimarket.block;

import com.bradevan.renrimarket.blockentity.MarketStallBlockEntity;
import com.bradevan.renrimarket.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class MarketStallBlock extends Block implements EntityBlock {

    public MarketStallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MarketStallBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Sales run on the server only.
        if (level.isClientSide || type != ModBlockEntities.MARKET_STALL_BE.get()) return null;
        // The cast always holds, because the type check above lets only the stall's own
        // block-entity type reach this lambda.
        return (l, pos, s, be) -> MarketStallBlockEntity.serverTick(l, pos, s, (MarketStallBlockEntity) be);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The position is streamed so the client menu can find the same block entity.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof MarketStallBlockEntity stall) {
            serverPlayer.openMenu(stall, buf -> buf.writeBlockPos(pos));
        }
        // SUCCESS is returned on both sides, so the click is consumed on the client too, although
        // only the server opens the menu.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only replacing the stall with another block drops its stock.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MarketStallBlockEntity stall) {
            // Dropping has to come before super.onRemove, which removes the block entity when the
            // block changes; after that call the stock could no longer be reached.
            stall.dropContents(level, pos);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
