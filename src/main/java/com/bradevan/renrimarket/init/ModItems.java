package com.bradevan.renrimarket.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("renrimarket");

    /**
     * Coin item; shown in the creative tab only when renrislot is not loaded.
     */
    public static final DeferredItem<Item> COIN =
            ITEMS.register("coin", () -> new Item(new Item.Properties().stacksTo(64)));
}
