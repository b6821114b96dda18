// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
  public double base;
  public final Map<class_2960, class_1322> modifiers = new HashMap<>();

  public class_1324(double base) {
    this.base = base;
  }

  public void method_6200(class_2960 id) {
    modifiers.remove(id);
  }

  public void method_26835(class_1322 modifier) {
    modifiers.put(modifier.id(), modifier);
  }

  /**
   * No clamping to the attribute's range, unlike Minecraft.
   */
  public double method_6194() {
    // ADD_VALUE is the only operation here.
    return base + modifiers.values().stream().mapToDouble(class_1322::value).sum();
  }
}
