/*
 * Exercises the grass blade item end to end: launch() loads every mod once, the item is fetched
 * from the item registry, and each test builds players, worlds and damage sources and reads back
 * their public state. Server-side player ticks are the trigger under test: a tick while the item
 * is in either hand grants effects, flight and attribute bonuses once, and a later tick without it
 * takes back only what it granted. The tooltip, glint, combat-tab and death-message tests call the
 * item or a damage source directly, passing null for the tooltip's stack, context and display
 * component.
 */
package fentanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InfiniteGrassBladeTest {
  /**
   * Looked up once after launch and shared by every test; if nothing was registered under that key
   * it stays null.
   */
  static class_1792 blade;

  @BeforeAll
  static void launch() throws Exception {
    // Must come before the registry lookup, because the mods' entrypoints are what register the
    // item.
    Knot.launch();
    blade = class_7923.field_41178.entries.get(class_2960.method_60655("infinite-grass-blade-fbmhqlvb", "fentanix"));
  }

  static class_1657 player(class_1268 hand) {
    class_1657 player = new class_1657(new class_1937(false), "Steve");
    // Armor 8 plus knockback resistance 0.1 plus toughness 0 gives an attribute sum of 8.1 before
    // the blade adds anything.
    player.method_5996(class_5134.field_23724).base = 8;
    player.method_5996(class_5134.field_23718).base = 0.1;
    player.setStackInHand(hand, blade.method_7854());
    // One tick in a non-client world, so the returned player already has whatever holding the
    // blade gives.
    player.method_5773();
    return player;
  }

  static String summary(class_1657 player) {
    // Effect count, the flight flag, and the sum of every attribute's value with modifiers, for
    // example "17 true 32.4".
    return player.effects.size() + " " + player.abilities.field_7478 + " " + player.attributes.values().stream().mapToDouble(a -> a.method_6194()).sum();
  }

  @Test
  void startRegistersTheSwordInTheCombatTabOnce() {
    assertEquals(List.of(blade), ItemGroupEvents.entries(class_7706.field_40202).stream().map(class_1799::method_7909).toList());
    // In float arithmetic, Float.MAX_VALUE plus a small material bonus such as 4f rounds back to
    // Float.MAX_VALUE, so the added bonus does not change this expected damage.
    assertEquals("1 " + Float.MAX_VALUE + " -2.4", blade.settings.maxCount + " " + blade.settings.attackDamage + " " + blade.settings.attackSpeed);
  }

  @Test
  void everyStackGlintsAndEachDefaultStackIsNew() {
    assertNotSame(blade.method_7854(), blade.method_7854());
    // Even the empty stack glints, so the result does not depend on which stack is asked.
    assertTrue(blade.method_7886(class_1799.EMPTY));
  }

  @Test
  void tooltipShowsSevenTranslatedLinesAndAnEighthWhenAdvanced() {
    List<class_2561> lines = new ArrayList<>();
    // The first call, with a non-advanced type, must produce exactly seven lines.
    blade.method_67187(null, null, null, lines::add, new class_1836(false));
    assertEquals(7, lines.size());
    blade.method_67187(null, null, null, lines::add, new class_1836(true));
    // The advanced call appends eight lines at indices 7 to 14, so subList(7, 15) holds only its
    // formatting.
    assertEquals("[[green], [red], [light_purple], [gray], [gray], [gray], [yellow, bold], [dark_green, italic]]",
        lines.subList(7, 15).stream().map(line -> ((class_5250) line).formatting).toList().toString());
    // Index 5 is the sixth line of the plain tooltip; index 14 is the last line of the advanced
    // one.
    assertEquals("Saturation, Luck, Conduit Power, Dolphin's Grace, Hero of the Village", lines.get(5).getString());
    assertEquals("Nature's Ultimate Weapon", lines.get(14).getString());
  }

  @Test
  void holdingTheBladeGivesEffectsFlightAndArmorOnce() {
    class_1657 player = player(class_1268.field_5810);
    // A second tick while still holding must not duplicate effects or send a second abilities
    // update.
    player.method_5773();
    assertEquals(4, player.method_6112(class_1294.field_5913).method_5578());
    assertEquals(255, player.method_6112(class_1294.field_18980).method_5578());
    assertEquals(1, player.abilitiesUpdates);
    // 32.4 is 24.3 above the 8.1 that the bases alone give.
    assertEquals("17 true 32.4", summary(player));
    // Nothing is added where a value stands above its target; a missing attribute is skipped.
    player.method_5996(class_5134.field_23724).base = 25;
    player.attributes.remove(class_5134.field_23725);
    player.method_5773();
    assertEquals("17 true 25.4", summary(player));
  }

  @Test
  void droppingTheBladeTakesOnlyWhatItGave() {
    class_1657 player = player(class_1268.field_5808);
    player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
    // Amplifier 3 replaces the amplifier-4 jump boost the blade gave, so this entry no longer
    // matches what the blade added and must survive.
    player.method_6092(new class_1293(class_1294.field_5913, 100, 3, false, true, true));
    player.method_6092(new class_1293(class_1294.field_5906, 100, 0, false, true, true));
    player.method_5773();
    assertEquals(Set.of(class_1294.field_5913, class_1294.field_5906), player.effects.keySet());
    // Only the two entries added after the drop remain, flight is off, and the sum falls back to
    // the 8.1 of the bases.
    assertEquals("2 false 8.1", summary(player));
    // One update when the blade's gifts were applied and one when they were taken back.
    assertEquals(2, player.abilitiesUpdates);
    for (boolean creative : new boolean[] {true, false}) {
      player = player(class_1268.field_5808);
      // Exactly one of the two flags is set in each pass.
      player.creative = creative;
      player.spectator = !creative;
      player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
      player.method_5773();
      // All effects go and the attributes return to 8.1, but flight stays on for a creative player
      // or a spectator.
      assertEquals("0 true 8.1", summary(player));
    }
  }

  @Test
  void clientTickChangesNothing() {
    // A client-side world with all three attribute bases left at 0.
    class_1657 player = new class_1657(new class_1937(true), "Steve");
    player.setStackInHand(class_1268.field_5808, blade.method_7854());
    player.method_5773();
    // No effects, no flight and a sum of 0.0 show that the client tick added nothing.
    assertEquals("0 false 0.0", summary(player));
  }

  @Test
  void deathMessageIsTheModsOnlyWhenAPlayerKillerHoldsTheBlade() {
    class_1309 zombie = new class_1309(new class_1937(false), "Zombie");
    class_1657 player = player(class_1268.field_5810);
    class_1282 source = new class_1282("player", player);
    // Holding the blade in the off hand is enough for the custom message.
    assertEquals("Zombie was cut down by Steve wielding the Infinite Grass Blade", source.method_5506(zombie).getString());
    player.setStackInHand(class_1268.field_5810, class_1799.EMPTY);
    // No translation is loaded for this key, so getString returns the key itself.
    assertEquals("death.attack.player", source.method_5506(zombie).getString());
    zombie.setStackInHand(class_1268.field_5808, blade.method_7854());
    // A killer that is not a player gets the default key even while holding the blade.
    assertEquals("death.attack.mob", new class_1282("mob", zombie).method_5506(player).getString());
  }
}
