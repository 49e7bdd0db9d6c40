// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  final Map<DataComponentType<?>, Object> components;
  /**
   * A field here, not Minecraft's stack-size component.
   */
  final int maxStackSize;

  public Item(Properties properties) {
    components = properties.components;
    maxStackSize = properties.maxStackSize;
  }

  @Override
  public Item asItem() { return this; }

  /**
   * Unregistered items throw here; Minecraft's item registry falls back to air.
   */
  public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }

  public static class Properties {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int maxStackSize = 64;

    public Properties stacksTo(int maxStackSize) {
      this.maxStackSize = maxStackSize;
      return this;
    }

    public Properties food(FoodProperties food) {
      components.put(DataComponents.FOOD, food);
      return this;
    }
  }
}
