// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button {
  private final Builder builder;

  private Button(Builder builder) { this.builder = builder; }
  public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
  public void onPress() { builder.onPress.onPress(this); }

  /**
   * Always drawn in the same grey, whether hovered or not, unlike Minecraft's button, which
   * changes its look on hover.
   */
  public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    Builder b = builder;
    Font font = Minecraft.getInstance().font;
    g.fill(b.x, b.y, b.x + b.width, b.y + b.height, 0xFF000000);
    g.fill(b.x + 1, b.y + 1, b.x + b.width - 1, b.y + b.height - 1, 0xFF6F6F6F);
    if (font.width(b.message) > 0) {
      g.drawString(font, b.message, b.x + (b.width - font.width(b.message)) / 2, b.y + (b.height - 8) / 2, 0xFFFFFF, true);
    }
  }

  public interface OnPress {
    void onPress(Button button);
  }

  public static class Builder {
    private final Component message;
    private final OnPress onPress;
    private int x, y, width, height;

    private Builder(Component message, OnPress onPress) {
      this.message = message;
      this.onPress = onPress;
    }

    public Builder bounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      return this;
    }

    public Button build() { return new Button(this); }
  }
}
