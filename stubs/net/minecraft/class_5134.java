// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
  public static final class_6880<?> field_23724 = new class_6880<>("armor"),
      field_23725 = new class_6880<>("armor_toughness"), field_23718 = new class_6880<>("knockback_resistance");
}
