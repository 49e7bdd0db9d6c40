// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
  private final BlockState defaultState = new BlockState(this);

  /**
   * Properties are ignored, so strength, sound and other settings have no effect.
   */
  public Block(Properties properties) { }
  public final BlockState defaultBlockState() { return defaultState; }

  @Override
  public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

  public String getDescriptionId() { return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block"); }
  public Component getName() { return Component.translatable(getDescriptionId()); }
}
