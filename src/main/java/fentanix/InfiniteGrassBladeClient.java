package fentanix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InfiniteGrassBladeClient implements ClientModInitializer {
  /**
   * Empty: all of this mod's setup happens in the common initializer.
   */
  @Override
  public void onInitializeClient() {
    // This entrypoint is suitable for setting up client-specific logic, such as rendering.
  }
}
