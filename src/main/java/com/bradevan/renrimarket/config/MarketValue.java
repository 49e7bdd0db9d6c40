package com.bradevan.renrimarket.config;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

/**
 * Coin value of a single unit of an item. Food is priced from its FoodProperties
 * (nutrition + saturation); non-food items get the flat configured value.
 */
public final class MarketValue {

    private MarketValue() { }

    /** Coins paid per unit, or 0 for an empty stack. */
    public static int unitValue(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return 0;
        FoodProperties food = stack.get(DataComponents.FOOD);
        // Non-food returns before the minPrice floor, so this may be 0.
        if (food == null) return MarketConfig.NON_FOOD_VALUE.get();

        // The multiplier is applied before rounding. Nutrition 4, saturation 2.4 and multiplier
        // 1.5 give 15.6 * 1.5 = 23.4, which pays 23.
        float raw = food.nutrition() * 1.5F + food.saturation() * 4.0F;
        int price = Math.round(raw * MarketConfig.PRICE_MULTIPLIER.get().floatValue());
        return Math.max(MarketConfig.MIN_PRICE.get(), price);
    }
}
