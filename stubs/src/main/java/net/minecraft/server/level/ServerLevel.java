// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
  public ServerLevel() { super(false); }

  public void sendParticles(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    // Only logs to events; position, spread and speed are ignored and nothing is sent.
    events.add(count + " " + particle + " particles");
  }

  public void tick() {
    for (BlockEntity be : List.copyOf(blockEntities.values())) {
      BlockState state = getBlockState(be.getBlockPos());
      BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, be.getType());
      if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }
    for (Player player : players) ((ServerPlayer) player).tick();
  }
}
