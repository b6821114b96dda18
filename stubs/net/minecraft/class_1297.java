// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
  private final class_1937 world;
  private final String name;

  public class_1297(class_1937 world, String name) {
    this.world = world;
    this.name = name;
  }

  public class_1937 method_37908() {
    return world;
  }

  public class_2561 method_5476() {
    return class_2561.method_43470(name);
  }

  /**
   * Empty here; Minecraft's tick runs baseTick.
   */
  public void method_5773() {
  }
}
