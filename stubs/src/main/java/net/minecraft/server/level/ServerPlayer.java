// Stand-in for Minecraft's ServerPlayer: opens menus; the integrated client builds its copy.
package net.minecraft.server.level;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
  private int containerCounter;

  public ServerPlayer(ServerLevel level) {
    super(level);
    // Also set as the client player, unlike Minecraft's separate LocalPlayer.
    Minecraft.getInstance().player = this;
  }

  public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
    RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
    extraDataWriter.accept(buf);
    AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, getInventory(), buf);
    // Data slots travel to the client as 16-bit shorts.
    menu.setSynchronizer((id, value) -> clientMenu.setData(id, value.shortValue()));
    // The old menu is swapped out unclosed; Minecraft closes it first.
    containerMenu = menu;
    menu.broadcastChanges();
    Minecraft.getInstance().setScreen(MenuScreens.create(menu.getType(), clientMenu, getInventory(), provider.getDisplayName()));
  }

  public void tick() {
    if (!containerMenu.stillValid(this)) {
      containerMenu = inventoryMenu;
      Minecraft.getInstance().setScreen(null);
    }
    containerMenu.broadcastChanges();
  }
}
