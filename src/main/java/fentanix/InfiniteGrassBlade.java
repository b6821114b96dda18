package fentanix;

import fentanix.item.InfiniteGrassBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfiniteGrassBlade implements ModInitializer {
  public static final String MOD_ID = "infinite-grass-blade-fbmhqlvb";

  // This logger is used to write text to the console and the log file.
  // It is considered best practice to use your mod id as the logger's name.
  // That way, it's clear which mod wrote info, warnings, and errors.
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  // Item: Infinite Grass Blade
  public static class_1792 InfiniteGrassBlade_ITEM;

  /**
   * InfiniteGrassBlade_ITEM stays null until this method assigns it, and the mixins compare held
   * stacks against it.
   */
  @Override
  public void onInitialize() {
    // This code runs as soon as Minecraft is in a mod-load-ready state.
    // However, some things (like resources) may still be uninitialized.
    // Proceed with mild caution.

    LOGGER.info("Initializing Infinite Grass Blade Mod!");

    // Register the Infinite Grass Blade item
    class_2960 id = class_2960.method_60655(MOD_ID, "fentanix");
    // One key serves both the settings and the registry entry, so the item's own key and its
    // registered key always match.
    class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);

    // Create settings with a max stack size of 1
    class_1792.class_1793 settings = new class_1792.class_1793()
        .method_63686(key)
        .method_7889(1);

    // The factory sets the stack size to 1 again on the settings it receives, so changing only the
    // value above does not change the item.
    InfiniteGrassBlade_ITEM = registerItem(key,
        (itemSettings) -> new InfiniteGrassBladeItem(itemSettings.method_7889(1)),
        settings);
    // Add the item to its item group
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> content.method_45421(InfiniteGrassBlade_ITEM));
  }

  /**
   * Puts the key into the settings before the factory runs, so the item is built with its key
   * already set, then returns the registered item.
   */
  private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
    T item = factory.apply(settings.method_63686(key));
    return class_2378.method_39197(class_7923.field_41178, key, item);
  }
}
