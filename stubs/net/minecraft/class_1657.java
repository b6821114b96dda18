// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
  public final class_1656 abilities = new class_1656();
  public boolean creative;
  public boolean spectator;
  public int abilitiesUpdates;

  public class_1657(class_1937 world, String name) {
    super(world, name);
    // Only three attributes here; Minecraft players have many more.
    attributes.put(class_5134.field_23724, new class_1324(0));
    attributes.put(class_5134.field_23725, new class_1324(0));
    attributes.put(class_5134.field_23718, new class_1324(0));
  }

  @Override
  public void method_5773() {
    super.method_5773();
  }

  public class_1656 method_31549() {
    return abilities;
  }

  public void method_7355() {
    abilitiesUpdates++;
  }

  public boolean method_68878() {
    return creative;
  }

  public boolean method_7325() {
    return spectator;
  }
}
