// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final HashMap<String, Object> tags = new HashMap<>();

  /**
   * Accepts any object, where Minecraft's put takes only a Tag.
   */
  public void put(String key, Object tag) { tags.put(key, tag); }
  public void putInt(String key, int value) { tags.put(key, value); }
  public void putBoolean(String key, boolean value) { tags.put(key, value); }
  public void putString(String key, String value) { tags.put(key, value); }
  public boolean contains(String key) { return tags.containsKey(key); }
  public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
  public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean b && b; }
  public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
  public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

  public List<CompoundTag> getList(String key) { return tags.get(key) instanceof List<?> l ? (List<CompoundTag>) l : List.of(); }
}
