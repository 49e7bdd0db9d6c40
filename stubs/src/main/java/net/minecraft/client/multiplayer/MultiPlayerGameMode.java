// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MultiPlayerGameMode {
  /**
   * Clicks the menu directly, whereas Minecraft only sends the server a packet.
   */
  public void handleInventoryButtonClick(int containerId, int buttonId) {
    Player player = Minecraft.getInstance().player;
    AbstractContainerMenu menu = player.containerMenu;
    if (menu.containerId == containerId && menu.stillValid(player) && menu.clickMenuButton(player, buttonId)) {
      menu.broadcastChanges();
    }
  }
}
