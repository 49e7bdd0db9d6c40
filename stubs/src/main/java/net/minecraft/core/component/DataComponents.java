// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.alchemy.*;

public final class DataComponents {
  public static final DataComponentType<FoodProperties> FOOD = register("food");
  public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");

  private static <T> DataComponentType<T> register(String name) {
    // Registers codec-less types, while Minecraft's carry save and network codecs.
    return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), new DataComponentType<>());
  }
}
