// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final Player player;
  public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
  public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));

  public Inventory(Player player) { this.player = player; }

  @Override
  public ItemStack getItem(int slot) { return items.get(slot); }

  @Override
  public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

  public boolean add(ItemStack stack) {
    for (ItemStack in : items) {
      if (ItemStack.isSameItemSameComponents(in, stack)) {
        int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
        in.grow(n);
        stack.shrink(n);
      }
    }
    for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
      if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
    }
    // Empty input gives true; Minecraft returns false.
    return stack.isEmpty();
  }
}
