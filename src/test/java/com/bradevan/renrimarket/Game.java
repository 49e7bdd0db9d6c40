/*
 * Test helper that plays the player's part in the test game through shared static state: one
 * config path, level and player. boot has to run before any other helper, since every one of them
 * uses the level and player it creates. reset clears what the last test left behind (inventory,
 * chat messages, drops, level events) and moves the player back next to the stall spot at x 0.
 */
package com.bradevan.renrimarket;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

/** Plays the player's part in the stand-in game, for the tests and the example. */
final class Game {
    static final Minecraft MC = Minecraft.getInstance();
    static Path config;
    static ServerLevel level;
    static ServerPlayer player;

    static void boot(Path dir, boolean renrislot) throws Exception {
        config = dir.resolve("config/renrimarket-common.toml");
        ModLoader.load(dir, renrislot);
        level = new ServerLevel();
        player = new ServerPlayer(level);
        reset();
    }

    static void reset() {
        player.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        player.messages.clear();
        // This spot is 2.5 blocks from a stall at the origin; the sales test moves the player to x
        // 100 to stop selling, then back here.
        player.setPos(0.5, 64, 2.5);
        level.drops.clear();
        level.events.clear();
    }

    static void setConfig(String key, Object value) throws Exception {
        // The value after "key = " is replaced up to the end of the line, and the configs are
        // reloaded, so the change takes effect like a hand edit; a key that is not in the file
        // changes nothing.
        Files.writeString(config, Files.readString(config).replaceAll(key + " = .*", key + " = " + value));
        ModLoader.reloadConfigs();
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("renrimarket", path);
    }

    static BlockPos placeAndUse(String block, int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        // Removing first means placing the same block again makes a fresh, empty block entity, and
        // an old stall at that spot drops its stock through onRemove.
        level.removeBlock(pos, false);
        level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.get(id(block)).defaultBlockState());
        // Using the block as the player opens both the server menu and the client screen that the
        // other helpers work on.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
        return pos;
    }

    static void loadCoins(BlockPos pos, int coins) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Coins", coins);
        level.getBlockEntity(pos).loadWithComponents(tag, level.registryAccess());
        tick(1);
    }

    /** Shift-clicks the stack from the first hotbar slot into the open stall. */
    static void stock(ItemStack stack) {
        player.getInventory().setItem(0, stack);
        player.containerMenu.quickMoveStack(player, 45);
    }

    static void press(int button) {
        // Buttons are counted in the order the screen added them: on the stall, 0 collects and 1
        // opens or closes.
        MC.screen.children().get(button).onPress();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static GuiGraphics render(int mouseX, int mouseY) {
        // 320 by 240 is the size screens are laid out for in this game, so the centred panel falls
        // inside the image.
        GuiGraphics g = new GuiGraphics(320, 240);
        MC.screen.render(g, mouseX, mouseY, 0);
        // Tooltips are drawn only on flush, so they end up above the rest of the screen.
        g.flush();
        return g;
    }

    static int count(Item item) {
        // Only the main item list is summed, so coins in armour or offhand slots are not counted.
        return player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
