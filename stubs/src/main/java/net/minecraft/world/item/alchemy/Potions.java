// Stand-in for Minecraft's Potions: the potions the shop sells, by their English names.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;

public final class Potions {
  public static final Holder<Potion> HEALING = of("Healing"), STRONG_HEALING = of("Healing II"),
      REGENERATION = of("Regeneration"), STRONG_REGENERATION = of("Regeneration II"), SWIFTNESS = of("Swiftness"),
      STRENGTH = of("Strength"), LEAPING = of("Leaping"), FIRE_RESISTANCE = of("Fire Resistance"),
      WATER_BREATHING = of("Water Breathing"), NIGHT_VISION = of("Night Vision"), SLOW_FALLING = of("Slow Falling"),
      INVISIBILITY = of("Invisibility"), TURTLE_MASTER = of("the Turtle Master"), LONG_STRENGTH = of("Strength (long)");

  /**
   * No effects here; Minecraft's potions carry mob effect instances.
   */
  private static Holder<Potion> of(String name) {
    Potion potion = new Potion(name);
    return () -> potion;
  }
}
