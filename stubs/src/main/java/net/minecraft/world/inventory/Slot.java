// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
  private final Container container;
  private final int slot;
  public final int x;
  public final int y;

  public Slot(Container container, int slot, int x, int y) {
    this.container = container;
    this.slot = slot;
    this.x = x;
    this.y = y;
  }

  public int getContainerSlot() { return slot; }
  public ItemStack getItem() { return container.getItem(slot); }
  public boolean hasItem() { return !getItem().isEmpty(); }
  public void set(ItemStack stack) { container.setItem(slot, stack); }
  /**
   * Does nothing here; Minecraft's Slot marks its container changed.
   */
  public void setChanged() { }
}
