// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
  /**
   * Minecraft's EMPTY reports air instead.
   */
  public static final class_1799 EMPTY = new class_1799(new class_1792(new class_1792.class_1793()));
  private final class_1792 item;

  public class_1799(class_1792 item) {
    this.item = item;
  }

  public class_1792 method_7909() {
    return item;
  }

  public boolean method_31574(class_1792 item) {
    return this.item == item;
  }
}
