// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
  private final Item item;
  private int count;
  private final HashMap<DataComponentType<?>, Object> components = new HashMap<>();

  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item.asItem();
    this.count = count;
  }

  public boolean isEmpty() { return item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public boolean is(Item item) { return getItem() == item; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void grow(int amount) { count += amount; }
  public void shrink(int amount) { count -= amount; }
  public int getMaxStackSize() { return item.maxStackSize; }

  public ItemStack split(int amount) {
    ItemStack taken = copy();
    taken.count = Math.min(amount, getCount());
    shrink(taken.count);
    return taken;
  }

  public ItemStack copy() {
    ItemStack copy = new ItemStack(getItem(), getCount());
    copy.components.putAll(components);
    return copy;
  }

  public <T> T get(DataComponentType<? extends T> type) {
    return (T) (components.containsKey(type) ? components.get(type) : item.components.get(type));
  }

  public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }

  /**
   * Potions share one key, with the English name as its argument; Minecraft uses one key per
   * potion.
   */
  public Component getHoverName() {
    PotionContents potion = get(DataComponents.POTION_CONTENTS);
    return potion == null ? Component.translatable(getItem().getDescriptionId())
        : Component.translatable("item.minecraft.potion.effect", potion.potion().value().name());
  }

  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
    return a.getItem() == b.getItem() && a.components.equals(b.components);
  }

  /**
   * Only id and count are written, dropping components; Minecraft saves components and rejects
   * empty stacks.
   */
  public CompoundTag save(HolderLookup.Provider registries) {
    CompoundTag tag = new CompoundTag();
    tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
    tag.putInt("count", getCount());
    return tag;
  }

  /**
   * An unknown id throws here; Minecraft gives an empty stack.
   */
  public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
    return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
  }
}
