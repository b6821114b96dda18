// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
  public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
  public final Map<class_6880<?>, class_1324> attributes = new HashMap<>();
  private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

  public class_1309(class_1937 world, String name) {
    super(world, name);
  }

  public class_1799 method_5998(class_1268 hand) {
    return hands[hand.ordinal()];
  }

  public void setStackInHand(class_1268 hand, class_1799 stack) {
    hands[hand.ordinal()] = stack;
  }

  public boolean method_6092(class_1293 effect) {
    // Always replaces and returns true; Minecraft merges with an existing instance and can refuse
    // the effect.
    effects.put(effect.effect(), effect);
    return true;
  }

  public class_1293 method_6112(class_6880<class_1291> effect) {
    return effects.get(effect);
  }

  public boolean method_6016(class_6880<class_1291> effect) {
    return effects.remove(effect) != null;
  }

  public class_1324 method_5996(class_6880<?> attribute) {
    return attributes.get(attribute);
  }
}
