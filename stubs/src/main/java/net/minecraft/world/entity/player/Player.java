// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player {
  private final Level level;
  private final Inventory inventory = new Inventory(this);
  private double x, y, z;
  public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override
    public boolean stillValid(Player player) { return true; }

  };
  public AbstractContainerMenu containerMenu = inventoryMenu;
  public final List<String> messages = new ArrayList<>();

  protected Player(Level level) {
    this.level = level;
    level.players.add(this);
  }

  public Level level() { return level; }
  public Inventory getInventory() { return inventory; }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double distanceToSqr(double x, double y, double z) {
    return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
  }

  public boolean canInteractWithBlock(BlockPos pos, double buffer) {
    // Feet to block centre here; Minecraft measures from the eyes to the block's box and uses the
    // reach attribute.
    return Math.sqrt(distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) < 4.5 + buffer;
  }

  public void displayClientMessage(Component message, boolean overlay) { messages.add(message.getString()); }
  /**
   * Keeps the stack in drops; Minecraft spawns an item entity.
   */
  public void drop(ItemStack stack, boolean includeThrowerName) { level.drops.add(stack); }
}
