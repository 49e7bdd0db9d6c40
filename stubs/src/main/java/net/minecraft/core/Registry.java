// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
  private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

  public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
    // A repeated id silently replaces the entry here, whereas Minecraft's registries reject
    // duplicate keys.
    registry.entries.put(id, value);
    return value;
  }

  public T get(ResourceLocation id) { return entries.get(id); }
  public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }

  public ResourceLocation getKey(T value) {
    return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
  }
}
