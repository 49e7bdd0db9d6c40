// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class AbstractContainerMenu {
  public final List<Slot> slots = new ArrayList<>();
  public final int containerId;
  private final MenuType<?> menuType;
  private ContainerData data = new SimpleContainerData(0);
  private final Map<Integer, Integer> sent = new HashMap<>();
  private BiConsumer<Integer, Integer> synchronizer = (id, value) -> { };

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.containerId = containerId;
  }

  public MenuType<?> getType() { return menuType; }

  protected Slot addSlot(Slot slot) {
    slots.add(slot);
    return slot;
  }

  /**
   * Replaces any earlier data; Minecraft keeps adding slots with each call.
   */
  protected void addDataSlots(ContainerData data) { this.data = data; }
  public void setData(int id, int value) { data.set(id, value); }
  public void setSynchronizer(BiConsumer<Integer, Integer> synchronizer) { this.synchronizer = synchronizer; }

  /**
   * Only data values sync here; Minecraft also pushes changed item slots.
   */
  public void broadcastChanges() {
    for (int id = 0; id < data.getCount(); id++) {
      Integer value = data.get(id);
      if (!value.equals(sent.put(id, value))) synchronizer.accept(id, value);
    }
  }

  public boolean clickMenuButton(Player player, int id) { return false; }

  public abstract ItemStack quickMoveStack(Player player, int index);

  public abstract boolean stillValid(Player player);

  protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
    return access.level().getBlockState(access.pos()).is(block) && player.canInteractWithBlock(access.pos(), 4.0);
  }

  /**
   * There are no mayPlace or slot limit checks, and pass 1 may fill several empty slots; Minecraft
   * stops after the first.
   */
  protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverseDirection) {
    int count = stack.getCount();
    for (int pass = 0; pass < 2; pass++) {
      for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
        Slot slot = slots.get(reverseDirection ? end - 1 - k : start + k);
        ItemStack in = slot.getItem();
        if (pass == 0 && ItemStack.isSameItemSameComponents(in, stack)) {
          int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
          in.grow(n);
          stack.shrink(n);
          slot.setChanged();
        } else if (pass == 1 && in.isEmpty()) {
          slot.set(stack.split(stack.getMaxStackSize()));
        }
      }
    }
    return stack.getCount() < count;
  }
}
