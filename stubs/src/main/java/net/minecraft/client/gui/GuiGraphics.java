// Stand-in for Minecraft's GuiGraphics: draws into an image (items as squares) and notes each text.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.*;
import java.util.*;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public class GuiGraphics {
  public final BufferedImage image;
  public final Map<String, Integer> texts = new LinkedHashMap<>();
  private final Graphics2D g;
  private final List<Runnable> tooltips = new ArrayList<>();
  private int originX, originY;

  public GuiGraphics(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    g = image.createGraphics();
    g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
  }

  public void translate(int x, int y) {
    originX += x;
    originY += y;
  }

  /**
   * Corners given in reverse order draw nothing here, whereas Minecraft's fill swaps them.
   */
  public void fill(int x1, int y1, int x2, int y2, int color) {
    g.setColor(new Color(color, true));
    g.fillRect(originX + x1, originY + y1, x2 - x1, y2 - y1);
  }

  public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    texts.put(text.getString(), color & 0xFFFFFF);
    g.setColor(new Color(color | 0xFF000000));
    g.drawString(text.getString(), originX + x, originY + y + 8);
    return x + font.width(text);
  }

  public void renderItem(ItemStack stack, int x, int y) {
    if (stack.isEmpty()) return;
    fill(x, y, x + 16, y + 16, 0xFF000000 | stack.getHoverName().getString().hashCode());
    g.setColor(Color.WHITE);
    if (stack.getCount() > 1) g.drawString("" + stack.getCount(), originX + x + 4, originY + y + 16);
  }

  public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
    int left = originX + x + 12, top = originY + y - 12;
    int width = lines.stream().mapToInt(font::width).max().orElse(0);
    tooltips.add(() -> {
      fill(left - 2, top, left + width + 4, top + lines.size() * 10 + 4, 0xF0100010);
      for (int i = 0; i < lines.size(); i++) {
        Integer color = lines.get(i).getColor();
        drawString(font, lines.get(i), left + 1, top + 2 + i * 10, color == null ? 0xFFFFFF : color, true);
      }
    });
  }

  /**
   * Tooltips are queued and drawn only here; Minecraft's renderComponentTooltip draws them at
   * once.
   */
  public void flush() {
    originX = originY = 0;
    tooltips.forEach(Runnable::run);
    tooltips.clear();
  }
}
