// Stand-in for Minecraft's Registries (here the registries themselves).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public final class Registries {
  /**
   * Minecraft gives ResourceKey constants here instead.
   */
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = BuiltInRegistries.BLOCK_ENTITY_TYPE;
  public static final Registry<MenuType<?>> MENU = BuiltInRegistries.MENU;
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = BuiltInRegistries.CREATIVE_MODE_TAB;
}
