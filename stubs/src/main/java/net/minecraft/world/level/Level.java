// Stand-in for Minecraft's Level: blocks, block entities, players, dropped stacks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class Level {
  private static final BlockState AIR = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
  public final boolean isClientSide;
  public final Random random = new Random();
  public final List<Player> players = new ArrayList<>();
  public final List<ItemStack> drops = new ArrayList<>();
  public final List<String> events = new ArrayList<>();
  private final Map<BlockPos, BlockState> states = new HashMap<>();
  protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

  protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
  public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, AIR); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

  /**
   * No neighbour updates, light or client sync happen here.
   */
  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
    BlockState old = getBlockState(pos);
    states.put(pos, state);
    old.onRemove(this, pos, state, false);
    if (state.getBlock() instanceof EntityBlock block && getBlockEntity(pos) == null) {
      BlockEntity be = block.newBlockEntity(pos, state);
      be.setLevel(this);
      blockEntities.put(pos, be);
    }
    return true;
  }

  public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlockAndUpdate(pos, AIR); }

  /**
   * The creativePlayers flag is ignored; Minecraft uses it to skip creative players.
   */
  public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
    return players.stream().filter(p -> distance < 0 || p.distanceToSqr(x, y, z) < distance * distance)
        .min(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z))).orElse(null);
  }

  /**
   * Only logs the sound; volume, pitch and the excluded player are ignored.
   */
  public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
    events.add("sound " + sound);
  }

  public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() { }; }
}
