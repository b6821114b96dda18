package fentanix.item;

import fentanix.InfiniteGrassBlade;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

public class InfiniteGrassBladeItem extends class_1792 {
  // Attack damage bonus
  private static final float EXTRA_DAMAGE = Float.MAX_VALUE;
  private static final float ATTACK_SPEED = -2.4f;

  public InfiniteGrassBladeItem(class_1792.class_1793 settings) {
    // EXTRA_DAMAGE is Float.MAX_VALUE, the largest finite float, so multiplying it by anything
    // above 1 in float arithmetic overflows to infinity.
    super(settings.method_66333(
        class_9886.field_52590, // base tool material
        EXTRA_DAMAGE, // maximum attack damage
        ATTACK_SPEED // attack speed modifier
    ));
  }

  // Always render with the enchantment glint
  @Override
  public boolean method_7886(class_1799 stack) {
    // Returns true for every stack, whatever it carries.
    return true;
  }

  // Default stack is a plain single item
  @Override
  public class_1799 method_7854() {
    // A new stack on each call, so callers never share one instance.
    return new class_1799(this);
  }

  // Nothing extra happens on hit
  @Override
  public void method_7873(class_1799 stack, class_1309 target,
      class_1309 attacker) {
    // Just a normal hit
  }

  // Custom tooltip hinting the item's special powers
  @Override
  public void method_67187(class_1799 stack,
      class_1792.class_9635 context,
      class_10712 displayComponent,
      Consumer<class_2561> textConsumer,
      class_1836 type) {

    // Every tooltip key uses the prefix item.<MOD_ID>.fentanix. Renaming
    // MOD_ID or the item path means renaming the language entries too. Lines show in the order
    // they are accepted here.
    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.main")
        .method_27692(class_124.field_1060));

    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.damage")
        .method_27692(class_124.field_1061));

    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.effects")
        .method_27692(class_124.field_1076));

    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.effects.list1")
        .method_27692(class_124.field_1080));
    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.effects.list2")
        .method_27692(class_124.field_1080));
    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.effects.list3")
        .method_27692(class_124.field_1080));

    // Two formats apply here, unlike the single format on the lines above.
    textConsumer.accept(class_2561.method_43471("item." + InfiniteGrassBlade.MOD_ID + ".fentanix.tooltip.warning")
        .method_27695(class_124.field_1054, class_124.field_1067));

    // Extra line on advanced tooltips
    if (type.method_8035()) {
      // A literal string rather than a translation key, so this line is not localized.
      textConsumer.accept(class_2561.method_43470("Nature's Ultimate Weapon")
          .method_27695(class_124.field_1077, class_124.field_1056));
    }
  }
}
