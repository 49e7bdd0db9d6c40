// Stand-in for Minecraft's Component: text by key, in English from the lang files.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.*;

public class Component {
  private static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String key;
  private final Object[] args;
  private Integer color;

  private Component(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }

  public static void loadLanguage(ClassLoader loader, List<String> namespaces) throws Exception {
    for (String namespace : namespaces) {
      URL url = loader.getResource("assets/" + namespace + "/lang/en_us.json");
      if (url == null) continue;
      try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
        LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(reader, Map.class));
      }
    }
  }

  public static Component translatable(String key, Object... args) { return new Component(key, args); }
  public static Component empty() { return new Component("", new Object[0]); }

  public Component withStyle(ChatFormatting format) {
    color = format.getColor();
    return this;
  }

  public Integer getColor() { return color; }
  /**
   * String.format throws on a pattern it cannot match to the arguments, while Minecraft fills its
   * %s-style slots itself.
   */
  public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
