/*
 * The Potion Shop block has no block entity and keeps no state of its own. A right-click on the
 * server opens a PotionShopMenu through an anonymous MenuProvider. The provider titles the menu
 * with the block's name and ties it to the clicked level and position through
 * ContainerLevelAccess. The position is also written into the open packet, as the stall does, for
 * the client side to read.
 */
package com.bradevan.renrimarket.block;

import com.bradevan.renrimarket.gui.PotionShopMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PotionShopBlock extends Block {

    public PotionShopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    // MenuProvider declares no getName, so this call resolves to the enclosing
                    // block's getName, and the screen title is the block's name.
                    return getName();
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
                    return new PotionShopMenu(id, inv, ContainerLevelAccess.create(level, pos));
                }
            }, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.SUCCESS;
    }
}
