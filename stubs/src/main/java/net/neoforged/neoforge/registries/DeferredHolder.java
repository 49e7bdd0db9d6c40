// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  final ResourceLocation id;
  private T value;

  protected DeferredHolder(ResourceLocation id) { this.id = id; }

  @Override
  public T get() {
    // Throws IllegalStateException, while NeoForge throws NullPointerException when unbound.
    if (value == null) throw new IllegalStateException("Not registered yet: " + id);
    return value;
  }

  void bind(R value) { this.value = (T) value; }
}
