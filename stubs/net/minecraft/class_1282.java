// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
  private final String name;
  private final class_1297 attacker;

  public class_1282(String name, class_1297 attacker) {
    this.name = name;
    this.attacker = attacker;
  }

  public class_1297 method_5529() {
    return attacker;
  }

  public class_2561 method_5506(class_1309 killed) {
    String key = "death.attack." + name;
    // Minecraft also uses a '.item' key for custom-named weapons.
    return attacker == null ? class_2561.method_43469(key, killed.method_5476())
        : class_2561.method_43469(key, killed.method_5476(), attacker.method_5476());
  }
}
