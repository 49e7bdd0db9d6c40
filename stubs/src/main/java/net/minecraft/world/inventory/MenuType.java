// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.extensions.*;

/**
 * Lacks Minecraft's two-argument create and feature flags.
 */
public record MenuType<T extends AbstractContainerMenu>(IMenuTypeExtension<T> factory) implements IMenuTypeExtension<T> {
  @Override
  public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
    return factory.create(containerId, inventory, extraData);
  }
}
