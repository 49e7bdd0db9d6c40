// Stand-in for NeoForge's SlotItemHandler.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
  private final ItemStackHandler handler;

  public SlotItemHandler(ItemStackHandler handler, int index, int x, int y) {
    // Null container here, while NeoForge passes an empty SimpleContainer.
    super(null, index, x, y);
    this.handler = handler;
  }

  @Override
  public ItemStack getItem() { return handler.getStackInSlot(getContainerSlot()); }

  @Override
  public void set(ItemStack stack) { handler.setStackInSlot(getContainerSlot(), stack); }
}
