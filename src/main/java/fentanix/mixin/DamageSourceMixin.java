/*
 * Replaces the text returned by class_1282.method_5506 when the source's attacker from method_5529
 * is a class_1657 holding the mod's registered item in either hand. The injection runs at the head
 * of that method and is cancellable, so setting a return value skips the original body; in every
 * other case nothing is set and the original message is produced unchanged.
 */
package fentanix.mixin;

import fentanix.InfiniteGrassBlade;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1282.class)
public abstract class DamageSourceMixin {
  @Inject(method = "method_5506", at = @At("HEAD"), cancellable = true)
  private void infiniteGrassBlade$customDeathMessage(class_1309 victim, CallbackInfoReturnable<class_2561> cir) {
    class_1282 self = (class_1282)(Object)this;
    class_1297 attacker = self.method_5529();
    if (attacker instanceof class_1657 player) {
      class_1799 main = player.method_5998(class_1268.field_5808);
      class_1799 off = player.method_5998(class_1268.field_5810);
      // Both hands are checked, so a blade held only in the off hand still yields the custom
      // message.
      boolean usingBlade = main.method_31574(InfiniteGrassBlade.InfiniteGrassBlade_ITEM) || off.method_31574(InfiniteGrassBlade.InfiniteGrassBlade_ITEM);
      if (usingBlade) {
        cir.setReturnValue(class_2561.method_43469("death.attack.infinite_grass_blade", victim.method_5476(), player.method_5476()));
      }
    }
  }
}
