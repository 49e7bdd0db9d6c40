// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Containers {
  public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
    // Stored whole in drops; no entities spawn.
    if (!stack.isEmpty()) level.drops.add(stack.split(stack.getCount()));
  }
}
