/*
 * Declares the stall's sale and pricing settings as one NeoForge config spec, built once in a
 * static block. Keys are grouped under "selling" and "pricing" sections, so a file entry reads
 * like selling.sellIntervalSeconds. The value handles are read with get() by the selling and
 * pricing code, such as MarketValue.unitValue.
 */
package com.bradevan.renrimarket.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Sale parameters. A stall sells produce into its internal coin bank, which
 * the owner collects from the stall's GUI.
 */
public final class MarketConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue SELL_INTERVAL_SECONDS;
    public static final ModConfigSpec.IntValue SELL_BATCH;
    public static final ModConfigSpec.DoubleValue PRICE_MULTIPLIER;
    public static final ModConfigSpec.IntValue MIN_PRICE;
    public static final ModConfigSpec.IntValue NON_FOOD_VALUE;
    public static final ModConfigSpec.BooleanValue REQUIRE_OWNER_NEARBY;
    public static final ModConfigSpec.IntValue OWNER_SEARCH_RADIUS;

    static {
        // Every define must run before build(); a value defined after SPEC is built would not
        // belong to the spec.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // push opens a named section and pop closes it, so each push needs its matching pop before
        // the next section starts.
        b.push("selling");
        SELL_INTERVAL_SECONDS = b.comment("Seconds between each sale attempt at a market stall.")
                .defineInRange("sellIntervalSeconds", 60, 1, 100_000);
        SELL_BATCH = b.comment("Maximum number of units sold in a single sale.")
                .defineInRange("sellBatch", 2, 1, 64);
        REQUIRE_OWNER_NEARBY = b.comment("If true, a stall only sells while a player is within ownerSearchRadius.")
                .define("requireOwnerNearby", true);
        OWNER_SEARCH_RADIUS = b.comment("Horizontal radius (blocks) to look for a nearby player before selling.")
                .defineInRange("ownerSearchRadius", 48, 8, 128);
        b.pop();

        b.push("pricing");
        // MarketValue.unitValue computes nutrition*1.5 + saturation*4, multiplies by this value
        // and then rounds; nutrition 4 and saturation 2.4 at 1.0 give 15.6, rounded to 16, then
        // raised to minPrice if lower.
        PRICE_MULTIPLIER = b.comment(
                        "Coins for a food item = round(nutrition * 1.5 + saturation * 4) * this multiplier.")
                .defineInRange("priceMultiplier", 1.0, 0.1, 10.0);
        MIN_PRICE = b.comment("Minimum coins paid for any sold food item.")
                .defineInRange("minPrice", 1, 1, 1000);
        NON_FOOD_VALUE = b.comment("Flat coins paid for a non-food item (kept low so the stall is for produce, not ores).")
                .defineInRange("nonFoodValue", 1, 0, 1000);
        b.pop();

        SPEC = b.build();
    }

    private MarketConfig() {
    }
}
