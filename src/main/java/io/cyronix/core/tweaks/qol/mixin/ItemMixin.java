/*
 * Replaces the durability damage call in the item's postMine so that, while doToolLastMore is on,
 * a player's mining hit costs durability only by chance.
 */
package io.cyronix.core.tweaks.qol.mixin;

import io.cyronix.core.tweaks.qol.CoreTweaks;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1792.class)
public abstract class ItemMixin {

    @Redirect(method = "postMine", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;damage(ILnet/minecraft/entity/LivingEntity;Lnet/minecraft/entity/EquipmentSlot;)V"))
    public void damageTool(class_1799 instance, int amount, class_1309 entity, class_1304 slot) {
        int damage = amount;
        if (entity instanceof class_1657 playerEntity) {
            if (playerEntity.method_37908().method_8450().method_8355(CoreTweaks.TOOL_DURABILITY_INCREASE)) {
                int durabilityUsePercent = playerEntity.method_37908().method_8450().method_8356(CoreTweaks.TOOL_DURABILITY_MODIFIER);
                // The method_43048(100) roll is compared with the rule: damage is kept only when
                // the roll is below the percentage, so at 50 a roll of 12 costs amount and a roll
                // of 73 costs 0.
                damage = entity.method_59922().method_43048(100) >= durabilityUsePercent ? 0 : amount;
            }
        }

        // Non-player entities pass the original amount through, but every call uses
        // class_1304.field_6173 instead of the slot argument it received.
        instance.method_7970(damage, entity, class_1304.field_6173);
    }
}
