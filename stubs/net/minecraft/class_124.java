// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
  field_1060("green"), field_1061("red"), field_1076("light_purple"), field_1080("gray"),
  field_1054("yellow"), field_1067("bold"), field_1077("dark_green"), field_1056("italic");

  private final String name;

  class_124(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    // Name here; Minecraft returns its code.
    return name;
  }
}
