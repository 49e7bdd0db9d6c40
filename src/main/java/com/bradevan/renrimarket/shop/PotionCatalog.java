/*
 * Keeps a fixed, ordered list of potion offers, each pairing a potion with an integer price, and
 * checks whether an index falls inside that list.
 */
package com.bradevan.renrimarket.shop;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

/** 共用藥水目錄，每個條目包含藥水與價格。 */
public final class PotionCatalog {

    /**
     * A private constructor stops instantiation, since only static members are used.
     */
    private PotionCatalog() {}

    public record Entry(Holder<Potion> potion, int price) {
        /**
         * Builds a plain drinkable potion stack (not splash or lingering) carrying this entry's
         * potion.
         */
        public ItemStack stack() {
            return PotionContents.createItemStack(Items.POTION, potion);
        }
    }

    /**
     * List.of makes the list unmodifiable, so each entry's position is its fixed index; the 14
     * entries give indices 0 to 13.
     */
    public static final List<Entry> ENTRIES = List.of(
        new Entry(Potions.HEALING,            15),
        new Entry(Potions.STRONG_HEALING,     30),
        new Entry(Potions.REGENERATION,       25),
        new Entry(Potions.STRONG_REGENERATION, 45),
        new Entry(Potions.SWIFTNESS,          15),
        new Entry(Potions.STRENGTH,           20),
        new Entry(Potions.LEAPING,            12),
        new Entry(Potions.FIRE_RESISTANCE,    20),
        new Entry(Potions.WATER_BREATHING,    20),
        new Entry(Potions.NIGHT_VISION,       15),
        new Entry(Potions.SLOW_FALLING,       15),
        new Entry(Potions.INVISIBILITY,       25),
        new Entry(Potions.TURTLE_MASTER,      22),
        new Entry(Potions.LONG_STRENGTH,      30)
    );

    /**
     * With 14 entries, 13 passes while 14 and -1 fail.
     */
    public static boolean isValidIndex(int index) {
        return index >= 0 && index < ENTRIES.size();
    }
}
