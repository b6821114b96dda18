// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
  private static final Map<class_5321<?>, Event<ModifyEntries>> EVENTS = new HashMap<>();

  public static Event<ModifyEntries> modifyEntriesEvent(class_5321<?> key) {
    return EVENTS.computeIfAbsent(key, k -> new Event<>());
  }

  // The stacks that a tab shows.
  public static List<class_1799> entries(class_5321<?> key) {
    FabricItemGroupEntries entries = new FabricItemGroupEntries();
    // Reruns all listeners into a fresh list per call; Fabric API lacks this method.
    modifyEntriesEvent(key).forEach(listener -> listener.modifyEntries(entries));
    return entries;
  }

  public interface ModifyEntries {
    void modifyEntries(FabricItemGroupEntries entries);
  }
}
