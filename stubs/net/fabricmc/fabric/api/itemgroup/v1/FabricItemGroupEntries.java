// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class FabricItemGroupEntries extends ArrayList<class_1799> {
  /**
   * Takes only items, unlike Minecraft's add, which accepts any ItemConvertible.
   */
  public void method_45421(class_1792 item) {
    add(new class_1799(item));
  }
}
