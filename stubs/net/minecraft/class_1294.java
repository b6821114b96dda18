// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
  public static final class_6880<class_1291> field_5904 = of("speed"), field_5917 = of("haste"),
      field_5910 = of("strength"), field_5915 = of("instant_health"), field_5913 = of("jump_boost"),
      field_5924 = of("regeneration"), field_5907 = of("resistance"),
      field_5918 = of("fire_resistance"), field_5923 = of("water_breathing"),
      field_5925 = of("night_vision"), field_5914 = of("health_boost"),
      field_5898 = of("absorption"), field_5922 = of("saturation"), field_5926 = of("luck"),
      field_5906 = of("slow_falling"), field_5927 = of("conduit_power"),
      field_5900 = of("dolphins_grace"), field_18980 = of("hero_of_the_village");

  /**
   * Effects here are bare named records, unlike Minecraft, which registers each one in its status
   * effect registry.
   */
  private static class_6880<class_1291> of(String name) {
    return new class_6880<>(name);
  }
}
