// Stand-in for FML's loader: finds the mods, builds their buses, runs the loading steps.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.mojang.logging.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

import static net.minecraft.core.registries.BuiltInRegistries.*;

public final class ModLoader {
  private static final List<ModContainer> MODS = new ArrayList<>();
  private static Path configDir;

  /** Loads each mod a META-INF/neoforge.mods.toml lists, as the client; with renrislot, its stand-in first. */
  public static void load(Path gameDir, boolean withRenrislot) throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (withRenrislot) loadRenrislot();
    for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
      Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
      List<Class<?>> classes = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
          String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
          classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
        }
      }
      List<Config> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
      for (Config mod : mods) ModList.get().ids.add(mod.get("modId"));
      for (Config mod : mods) construct(new ModContainer(mod.get("modId")), classes);
    }
    // RegisterEvent is posted only for these five registries, in this order, whereas NeoForge
    // fires it for every registry.
    for (Registry<?> registry : List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, MENU, CREATIVE_MODE_TAB)) post(new RegisterEvent(registry));
    configDir = Files.createDirectories(gameDir.resolve("config"));
    reloadConfigs();
    post(new FMLCommonSetupEvent());
    post(new RegisterMenuScreensEvent());
    Component.loadLanguage(loader, ModList.get().ids);
    LogUtils.getLogger().info("Loaded mods {}", ModList.get().ids);
  }

  private static void construct(ModContainer mod, List<Class<?>> classes) throws Exception {
    for (Class<?> c : classes) {
      Mod entry = c.getAnnotation(Mod.class);
      // Only a public constructor taking (IEventBus, ModContainer) is used here, whereas FML also
      // accepts other parameter combinations.
      if (entry != null && entry.value().equals(mod.modId)) c.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.bus, mod);
      EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
      // Only client MOD-bus subscribers are registered, and GAME-bus ones are skipped, whereas FML
      // puts those on the game event bus.
      if (subscriber != null && subscriber.modid().equals(mod.modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD
          && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
        mod.bus.register(c);
      }
    }
    MODS.add(mod);
  }

  private static void post(Event event) {
    for (ModContainer mod : MODS) mod.bus.post(event);
  }

  public static void reloadConfigs() {
    for (ModContainer mod : MODS) {
      mod.configs.forEach((type, spec) -> spec.load(configDir.resolve(mod.modId + "-" + type.name().toLowerCase() + ".toml")));
    }
  }

  private static void loadRenrislot() {
    ModList.get().ids.add("renrislot");
    Registry.register(ITEM, ResourceLocation.parse("renrislot:coin"), new Item(new Item.Properties()));
    Registry.register(ITEM, ResourceLocation.parse("renrislot:wallet"), new Item(new Item.Properties().stacksTo(1)));
    Registry.register(DATA_COMPONENT_TYPE, ResourceLocation.parse("renrislot:wallet_coins"), new DataComponentType<Integer>());
  }
}
