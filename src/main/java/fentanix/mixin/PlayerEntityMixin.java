/*
 * Runs at the head of class_1657.method_5773, server side only, and switches effects, attribute
 * modifiers and flight on or off depending on whether either hand holds the mod's item. While it
 * is held, each call re-adds seventeen effects and rebuilds three attribute modifiers. While it is
 * not held, each call strips those effects when their amplifier reaches a threshold, removes the
 * modifiers by their fixed ids, and revokes flight unless method_68878 or method_7325 is true. The
 * only state the two branches share is the three modifier id fields and the amplifier levels.
 */
package fentanix.mixin;

import fentanix.InfiniteGrassBlade;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

  /**
   * Not cancellable, so the original method still runs in full after this injection returns.
   */
  @Inject(method = "method_5773", at = @At("HEAD"))
  private void infiniteGrassBlade$applyEffects(CallbackInfo ci) {
    class_1657 player = (class_1657) (Object) this;
    
    // Skip on client side
    if (player.method_37908().field_9236) {
      // Everything below runs only when field_9236 is false, the case the comment above treats as
      // the server.
      return;
    }

    class_1799 mainHand = player.method_5998(class_1268.field_5808);
    class_1799 offHand = player.method_5998(class_1268.field_5810);

    // Identity comparison against the item stored by InfiniteGrassBlade.onInitialize; a match in
    // either hand is enough.
    boolean holding = mainHand.method_7909() == InfiniteGrassBlade.InfiniteGrassBlade_ITEM ||
                      offHand.method_7909() == InfiniteGrassBlade.InfiniteGrassBlade_ITEM;

    if (holding) {
      applyBeneficialEffects(player);
      // Grant creative-like flight
      class_1656 abilities = player.method_31549();
      // The flag is written and method_7355 called only when the flag goes from false to true, not
      // on every call while the item stays held.
      if (!abilities.field_7478) {
        abilities.field_7478 = true;
        player.method_7355();
      }
    } else {
      // This branch runs on every call while the item is absent, not only right after it is put
      // away.
      clearBeneficialEffects(player);
      // Remove any armor-tier attribute modifiers that may have been applied
      removeArmorAttributeModifiers(player);
      // Revoke flight unless in creative or spectator mode
      if (!player.method_68878() && !player.method_7325()) {
        class_1656 abilities = player.method_31549();
        // Both flags are cleared and method_7355 is called only when at least one was set,
        // matching the single notification in the held branch.
        if (abilities.field_7478 || abilities.field_7479) {
          abilities.field_7478 = false;
          abilities.field_7479 = false;
          player.method_7355();
        }
      }
    }
  }

  /**
   * Every effect is re-added with a 24000 duration on each call, so none runs out while the item
   * is held. Each amplifier here must stay at or above its threshold in clearBeneficialEffects, or
   * the effect will not be stripped later.
   */
  private void applyBeneficialEffects(class_1657 player) {
    // Apply strong levels of beneficial effects
    applyEffect(player, class_1294.field_5904, 4);
    applyEffect(player, class_1294.field_5917, 255);
    applyEffect(player, class_1294.field_5910, 255);
    applyEffect(player, class_1294.field_5915, 28); // 29+ wraps the heal to 0
    applyEffect(player, class_1294.field_5913, 4);
    applyEffect(player, class_1294.field_5924, 255);
    applyEffect(player, class_1294.field_5907, 255);
    applyEffect(player, class_1294.field_5918, 255);
    applyEffect(player, class_1294.field_5923, 255);
    applyEffect(player, class_1294.field_5925, 255);
    applyEffect(player, class_1294.field_5914, 255);
    applyEffect(player, class_1294.field_5898, 255);
    applyEffect(player, class_1294.field_5922, 255);
    applyEffect(player, class_1294.field_5926, 255);
    applyEffect(player, class_1294.field_5927, 255);
    applyEffect(player, class_1294.field_5900, 255);
    applyEffect(player, class_1294.field_18980, 255);
    // ensure armor/toughness/knockback resistance scale as if netherite
    ensureArmorAttributeModifiers(player);
  }

  // Attribute modifier identifiers used by this mod to scale player's armor-related attributes
  private static final class_2960 ARMOR_MOD_ID = class_2960.method_60655(InfiniteGrassBlade.MOD_ID, "netherite_armor_bonus");
  private static final class_2960 TOUGHNESS_MOD_ID = class_2960.method_60655(InfiniteGrassBlade.MOD_ID, "netherite_toughness_bonus");
  private static final class_2960 KNOCKBACK_MOD_ID = class_2960.method_60655(InfiniteGrassBlade.MOD_ID, "netherite_kb_bonus");

  /**
   * Each modifier is removed and then re-added, so its amount is recomputed from the current value
   * on every call.
   */
  private void ensureArmorAttributeModifiers(class_1657 player) {
    // Remove any existing modifiers first
    removeArmorAttributeModifiers(player);

    class_1324 armorInst = player.method_5996(class_5134.field_23724);
    class_1324 toughInst = player.method_5996(class_5134.field_23725);
    class_1324 kbInst = player.method_5996(class_5134.field_23718);

    if (armorInst != null) {
      armorInst.method_6200(ARMOR_MOD_ID);
      // The own modifier is removed before method_6194 is read, so the delta is measured without
      // this mod's bonus. Example: a value of 8.0 gives a delta of 12.0, which becomes the
      // modifier amount.
      double delta = 20.0 - armorInst.method_6194(); // netherite full set armor = 20
      // A zero or negative delta adds nothing, so a value already at 20 or higher is never
      // lowered.
      if (delta > 0.0) {
        class_1322 mod = new class_1322(ARMOR_MOD_ID, delta, class_1322.class_1323.field_6328);
        armorInst.method_26835(mod);
      }
    }

    if (toughInst != null) {
      toughInst.method_6200(TOUGHNESS_MOD_ID);
      double deltaT = 12.0 - toughInst.method_6194(); // netherite toughness = 12
      if (deltaT > 0.0) {
        class_1322 mod = new class_1322(TOUGHNESS_MOD_ID, deltaT, class_1322.class_1323.field_6328);
        toughInst.method_26835(mod);
      }
    }

    if (kbInst != null) {
      kbInst.method_6200(KNOCKBACK_MOD_ID);
      // Example: a value of 0.1 gives a deltaKb of 0.3.
      double deltaKb = 0.4 - kbInst.method_6194(); // netherite knockback resistance = 0.4
      if (deltaKb > 0.0) {
        class_1322 mod = new class_1322(KNOCKBACK_MOD_ID, deltaKb, class_1322.class_1323.field_6328);
        kbInst.method_26835(mod);
      }
    }
  }

  /**
   * Uses the same three id fields as ensureArmorAttributeModifiers. The null checks skip any
   * attribute the player's container does not have.
   */
  private void removeArmorAttributeModifiers(class_1657 player) {
    class_1324 armorInst = player.method_5996(class_5134.field_23724);
    class_1324 toughInst = player.method_5996(class_5134.field_23725);
    class_1324 kbInst = player.method_5996(class_5134.field_23718);
    if (armorInst != null) armorInst.method_6200(ARMOR_MOD_ID);
    if (toughInst != null) toughInst.method_6200(TOUGHNESS_MOD_ID);
    if (kbInst != null) kbInst.method_6200(KNOCKBACK_MOD_ID);
  }

  /**
   * A threshold of 10 leaves effects below that level from other sources in place, while the
   * applied amplifiers of 255 and 28 are always at or above it. For field_5904 and field_5913 the
   * threshold equals the applied 4.
   */
  private void clearBeneficialEffects(class_1657 player) {
    // Remove effects from applyBeneficialEffects when their amplifier is high enough to have come from the blade
    maybeRemoveEffect(player, class_1294.field_5904, 4);
    maybeRemoveEffect(player, class_1294.field_5917, 10);
    maybeRemoveEffect(player, class_1294.field_5910, 10);
    maybeRemoveEffect(player, class_1294.field_5915, 10);
    maybeRemoveEffect(player, class_1294.field_5913, 4);
    maybeRemoveEffect(player, class_1294.field_5924, 10);
    maybeRemoveEffect(player, class_1294.field_5907, 10);
    maybeRemoveEffect(player, class_1294.field_5918, 10);
    maybeRemoveEffect(player, class_1294.field_5923, 10);
    maybeRemoveEffect(player, class_1294.field_5925, 10);
    maybeRemoveEffect(player, class_1294.field_5914, 10);
    maybeRemoveEffect(player, class_1294.field_5898, 10);
    maybeRemoveEffect(player, class_1294.field_5922, 10);
    maybeRemoveEffect(player, class_1294.field_5926, 10);
    maybeRemoveEffect(player, class_1294.field_5927, 10);
    maybeRemoveEffect(player, class_1294.field_5900, 10);
    maybeRemoveEffect(player, class_1294.field_18980, 10);
  }

  private void maybeRemoveEffect(class_1657 player, class_6880<class_1291> effect, int minAmplifier) {
    class_1293 inst = player.method_6112(effect);
    // A missing effect (null) or one whose amplifier is below minAmplifier is left alone. Example:
    // amplifier 28 against a minimum of 10 is removed, while amplifier 1 stays.
    if (inst != null && inst.method_5578() >= minAmplifier) {
      player.method_6016(effect);
    }
  }

  private void applyEffect(class_1657 player, class_6880<class_1291> effect, int amplifier) {
    // A null effect holder is skipped rather than passed to the class_1293 constructor.
    if (effect != null) {
      class_1293 instance = new class_1293(
          effect,
          24000, // 1200 seconds
          amplifier,
          false, // ambient
          false, // show particles
          true // show icon
      );
      player.method_6092(instance);
    }
  }
}
