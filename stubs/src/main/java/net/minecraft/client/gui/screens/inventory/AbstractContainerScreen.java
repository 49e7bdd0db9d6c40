// Stand-in for Minecraft's AbstractContainerScreen and its Screen: lays out, then draws background, buttons, items, labels.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
  protected final T menu;
  protected final Component title;
  protected final Component playerInventoryTitle = Component.translatable("container.inventory");
  private final List<Button> renderables = new ArrayList<>();
  protected Minecraft minecraft;
  protected Font font;
  public int width, height;
  protected int imageWidth = 176, imageHeight = 166;
  protected int leftPos, topPos;
  protected int titleLabelX = 8, titleLabelY = 6;
  protected int inventoryLabelX = 8, inventoryLabelY;

  public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
    this.menu = menu;
    this.title = title;
  }

  public T getMenu() { return menu; }

  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    renderables.clear();
    init();
  }

  protected void init() {
    leftPos = (width - imageWidth) / 2;
    topPos = (height - imageHeight) / 2;
    inventoryLabelY = imageHeight - 94;
  }

  protected <B extends Button> B addRenderableWidget(B widget) {
    renderables.add(widget);
    return widget;
  }

  public List<Button> children() { return renderables; }

  /**
   * No hovered-slot highlight and no carried stack are drawn here, although Minecraft's container
   * screen draws both.
   */
  public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    renderBg(g, partialTick, mouseX, mouseY);
    for (Button button : renderables) button.render(g, mouseX, mouseY, partialTick);
    g.translate(leftPos, topPos);
    for (Slot slot : menu.slots) g.renderItem(slot.getItem(), slot.x, slot.y);
    renderLabels(g, mouseX - leftPos, mouseY - topPos);
    g.translate(-leftPos, -topPos);
  }

  protected abstract void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY);

  protected abstract void renderLabels(GuiGraphics g, int mouseX, int mouseY);
}
