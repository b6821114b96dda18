// Stand-in for the Minecraft client's start: loads the mods, plays one short session and prints it.
package net.minecraft.client.main;

import fentanix.InfiniteGrassBlade;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_7706;

public class Main {
  /**
   * Ignores its arguments, unlike Minecraft's client Main, which parses them for launch options.
   */
  public static void main(String[] args) throws Exception {
    Knot.launch();
    var blade = InfiniteGrassBlade.InfiniteGrassBlade_ITEM;
    for (class_1799 stack : ItemGroupEvents.entries(class_7706.field_40202)) {
      System.out.println("Combat tab: " + stack.method_7909().settings.key.id());
    }
    System.out.println("Max stack " + blade.settings.maxCount + ", attack damage " + blade.settings.attackDamage
        + ", glint " + blade.method_7886(blade.method_7854()));
    for (boolean advanced : new boolean[] {false, true}) {
      System.out.println(advanced ? "Advanced tooltip:" : "Tooltip:");
      blade.method_67187(blade.method_7854(), null, null,
          line -> System.out.println("  " + line.getString() + " " + ((class_5250) line).formatting), new class_1836(advanced));
    }

    class_1657 player = new class_1657(new class_1937(false), "Steve");
    player.method_5996(class_5134.field_23724).base = 8;
    player.setStackInHand(class_1268.field_5808, blade.method_7854());
    player.method_5773();
    print("Holding the blade", player);
    class_1309 zombie = new class_1309(new class_1937(false), "Zombie");
    System.out.println("Death message: " + new class_1282("player", player).method_5506(zombie).getString());
    player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
    player.method_5773();
    print("After dropping it", player);
  }

  private static void print(String title, class_1657 player) {
    System.out.println(title + ": effects " + player.effects.values().stream().map(e -> e.effect().name() + " " + e.amplifier()).toList());
    System.out.println("  may fly " + player.method_31549().field_7478 + ", " + player.attributes.entrySet().stream()
        .map(e -> e.getKey().name() + " " + e.getValue().method_6194()).toList());
  }
}
