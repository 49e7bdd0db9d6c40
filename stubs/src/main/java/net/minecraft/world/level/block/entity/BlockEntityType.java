// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
  /** EntityBlock makes the block entities here, so the factory is not kept. */
  public static final class Builder<T extends BlockEntity> {
    public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
      return new Builder<>();
    }

    public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(); }
  }
}
