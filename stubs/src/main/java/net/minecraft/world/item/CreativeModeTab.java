// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private final Builder builder;

  private CreativeModeTab(Builder builder) { this.builder = builder; }
  public static Builder builder() { return new Builder(); }

  public List<ItemStack> getDisplayItems() {
    List<ItemStack> items = new ArrayList<>();
    // Rebuilt on every call with null parameters; Minecraft caches the list that buildContents
    // fills.
    builder.generator.accept(null, item -> items.add(new ItemStack(item)));
    return items;
  }

  public interface Output {
    void accept(ItemLike item);
  }

  public interface DisplayItemsGenerator {
    void accept(Object parameters, Output output);
  }

  public static class Builder {
    private DisplayItemsGenerator generator;

    /**
     * The title is ignored, unlike Minecraft's builder.
     */
    public Builder title(Component title) { return this; }

    public Builder icon(Supplier<ItemStack> icon) { return this; }

    public Builder displayItems(DisplayItemsGenerator generator) {
      this.generator = generator;
      return this;
    }

    public CreativeModeTab build() { return new CreativeModeTab(this); }
  }
}
