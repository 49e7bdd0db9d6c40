// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;

public final class Items {
  public static final Item AIR = register("air", new Item.Properties());
  /**
   * A plain Item here, while Minecraft's is a PotionItem with default contents.
   */
  public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
  public static final Item APPLE = register("apple", new Item.Properties().food(new FoodProperties(4, 2.4F)));
  public static final Item BREAD = register("bread", new Item.Properties().food(new FoodProperties(5, 6.0F)));

  private static Item register(String name, Item.Properties properties) {
    return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
  }
}
