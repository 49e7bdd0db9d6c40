// Stand-in for NeoForge's ModConfigSpec: values in a TOML file, checked against night-config's ConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
  private final Builder builder;

  private ModConfigSpec(Builder builder) { this.builder = builder; }

  /** Reads the file, puts each missing, mistyped or out-of-range value back to its default, and saves it. */
  public void load(Path file) {
    try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
        .onFileNotFound(FileNotFoundAction.READ_NOTHING).preserveInsertionOrder().sync().build()) {
      config.load();
      for (ConfigValue<?> v : builder.values) {
        v.value = builder.spec.correct(v.path, config.get(v.path));
        config.set(v.path, v.value);
        config.setComment(v.path, v.comment);
      }
      config.save();
    }
  }

  public static class ConfigValue<T> {
    List<String> path;
    String comment;
    Object value;

    public T get() {
      if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
      return (T) value;
    }
  }

  public static class IntValue extends ConfigValue<Integer> { }

  public static class DoubleValue extends ConfigValue<Double> { }

  public static class BooleanValue extends ConfigValue<Boolean> { }

  public static class Builder {
    private final ConfigSpec spec = new ConfigSpec();
    private final List<String> section = new ArrayList<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private String comment = "";

    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public Builder push(String name) {
      section.add(name);
      return this;
    }

    public Builder pop() {
      // Popping with no section pushed throws IndexOutOfBoundsException from the list here,
      // whereas NeoForge throws IllegalArgumentException.
      section.remove(section.size() - 1);
      return this;
    }

    public IntValue defineInRange(String name, int defaultValue, int min, int max) {
      return add(new IntValue(), name, path -> spec.defineInRange(path, defaultValue, min, max));
    }

    public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
      return add(new DoubleValue(), name, path -> spec.defineInRange(path, defaultValue, min, max));
    }

    public BooleanValue define(String name, boolean defaultValue) {
      return add(new BooleanValue(), name, path -> spec.define(path, defaultValue));
    }

    private <V extends ConfigValue<?>> V add(V value, String name, Consumer<List<String>> define) {
      value.path = new ArrayList<>(section);
      value.path.add(name);
      value.comment = comment;
      define.accept(value.path);
      values.add(value);
      comment = "";
      return value;
    }

    public ModConfigSpec build() { return new ModConfigSpec(this); }
  }
}
