// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
  ItemStack getItem(int slot);

  void setItem(int slot, ItemStack stack);

  /**
   * A null level throws here; Minecraft returns false.
   */
  static boolean stillValidBlockEntity(BlockEntity be, Player player) {
    return be.getLevel().getBlockEntity(be.getBlockPos()) == be
        && player.canInteractWithBlock(be.getBlockPos(), 4.0);
  }
}
