// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler {
  private final List<ItemStack> stacks;

  public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
  public int getSlots() { return stacks.size(); }
  public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

  public void setStackInSlot(int slot, ItemStack stack) {
    stacks.set(slot, stack);
    onContentsChanged(slot);
  }

  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    // The simulate flag is ignored, so the stack is always split and the change reported, whereas
    // NeoForge leaves the slot untouched when simulating.
    ItemStack taken = stacks.get(slot).split(amount);
    onContentsChanged(slot);
    return taken;
  }

  protected void onContentsChanged(int slot) { }

  public CompoundTag serializeNBT(HolderLookup.Provider registries) {
    List<CompoundTag> items = new ArrayList<>();
    for (int i = 0; i < stacks.size(); i++) {
      if (stacks.get(i).isEmpty()) continue;
      CompoundTag item = stacks.get(i).save(registries);
      item.putInt("Slot", i);
      items.add(item);
    }
    CompoundTag tag = new CompoundTag();
    tag.put("Items", items);
    return tag;
  }

  public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
    Collections.fill(stacks, ItemStack.EMPTY);
    for (CompoundTag item : tag.getList("Items")) stacks.set(item.getInt("Slot"), ItemStack.parseOptional(registries, item));
  }
}
