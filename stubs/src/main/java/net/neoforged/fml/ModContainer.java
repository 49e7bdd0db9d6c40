// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
  final String modId;
  final IEventBus bus = BusBuilder.builder().build();
  final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

  ModContainer(String modId) { this.modId = modId; }
  /**
   * Only stores it, while NeoForge also creates and loads its file.
   */
  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
}
