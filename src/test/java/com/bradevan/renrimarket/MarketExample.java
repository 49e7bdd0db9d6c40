package com.bradevan.renrimarket;

import static com.bradevan.renrimarket.Game.*;

import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The start command: plays a player in the stand-in game. -Drenrislot=true also loads the renrislot stand-in. */
public class MarketExample {
    public static void main(String[] args) throws Exception {
        boot(Path.of("run"), Boolean.getBoolean("renrislot"));
        placeAndUse("market_stall", 0);
        stock(new ItemStack(Items.APPLE, 8));
        show("Stocked 8 apples", "stall-stocked");
        tick(1200); // one sale interval: 60 s
        show("60 s later " + level.events, "stall");
        press(0);
        press(1);
        tick(1200);
        show("Collected, closed, 60 s later", "stall-closed");
        placeAndUse("potion_shop", 2);
        press(0);
        press(3);
        show("Bought a potion, tried one too dear " + player.messages, "potion_shop");
        System.out.println("Inventory: " + player.getInventory().items.stream().filter(s -> !s.isEmpty())
                .map(s -> s.getCount() + " " + s.getHoverName().getString()).toList());
    }

    /** Draws the open screen, the mouse on the first potion, into run/NAME.png, and prints its texts. */
    static void show(String step, String name) throws Exception {
        GuiGraphics g = render(100, 90);
        ImageIO.write(g.image, "png", Path.of("run", name + ".png").toFile());
        System.out.println(step + ": " + MC.screen.getClass().getSimpleName() + " " + g.texts.keySet());
    }
}
