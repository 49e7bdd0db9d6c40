// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public Player player;
  public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
  public final Font font = new Font();
  public AbstractContainerScreen<?> screen;

  public static Minecraft getInstance() { return INSTANCE; }

  /**
   * Screens are always laid out at a fixed 320 by 240, not at the window's scaled size as in
   * Minecraft.
   */
  public void setScreen(AbstractContainerScreen<?> screen) {
    this.screen = screen;
    if (screen != null) screen.init(this, 320, 240);
  }
}
