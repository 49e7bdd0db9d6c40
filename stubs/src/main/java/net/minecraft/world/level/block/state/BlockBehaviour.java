// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    return InteractionResult.PASS;
  }

  protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    // Removes the block entity whenever the block changes, without Minecraft's check that the old
    // state has one.
    if (!state.is(newState.getBlock())) level.removeBlockEntity(pos);
  }

  public static class Properties {
    public static Properties of() { return new Properties(); }
    /**
     * These setters keep nothing, whereas Minecraft stores each setting.
     */
    public Properties mapColor(MapColor color) { return this; }
    public Properties strength(float strength) { return this; }
    public Properties sound(SoundType sound) { return this; }
    public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
    public Properties noOcclusion() { return this; }
  }
}
