// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
  private final ArrayDeque<Integer> ints = new ArrayDeque<>();

  /**
   * Three ints here; Minecraft writes one packed long.
   */
  public void writeBlockPos(BlockPos pos) {
    ints.add(pos.getX());
    ints.add(pos.getY());
    ints.add(pos.getZ());
  }

  public BlockPos readBlockPos() { return new BlockPos(ints.remove(), ints.remove(), ints.remove()); }
}
