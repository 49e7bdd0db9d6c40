// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.*;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  /**
   * Lacks NeoForge's own "neoforge" entry.
   */
  final List<String> ids = new ArrayList<>(List.of("minecraft"));

  public static ModList get() { return INSTANCE; }
  public boolean isLoaded(String modId) { return ids.contains(modId); }
}
