/*
 * Overrides the XP a player drops on death with a percentage of the player's total XP. The total
 * is computed from the shadowed level and progress fields through a piecewise quadratic.
 */
package io.cyronix.core.tweaks.qol.mixin;

import io.cyronix.core.tweaks.qol.CoreTweaks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1297 {

    @Shadow
    public int field_7520;

    @Shadow
    public float field_7510;

    public PlayerEntityMixin(final class_1299<?> type, final class_1937 world) {
        super(type, world);
    }

    /**
     * Vanilla is cancelled only while the switch is on, keepInventory is off and the player isn't
     * spectating; otherwise the original result stands.
     */
    @Inject(method = "getXpToDrop", at = @At("HEAD"), cancellable = true)
    public void drop(CallbackInfoReturnable<Integer> cir) {
        if (this.method_37908().method_8450().method_8355(CoreTweaks.PLAYER_DROP_XP_PERCENTAGE_ON_DEATH)
                && !this.method_37908().method_8450().method_8355(class_1928.field_19389) && !this.method_7325()) {
            int level = this.field_7520;
            float xpToDrop = this.xpFromLevel(level);
            // This interpolates toward the next level's total by the field_7510 fraction: at level
            // 5 the totals are 55 and 72, so a fraction of 0.5 gives 63.5.
            xpToDrop += (this.xpFromLevel(level + 1) - xpToDrop) * this.field_7510;
            float dropPercentage = this.method_37908().method_8450().method_8356(CoreTweaks.PLAYER_XP_DROP_PERCENTAGE);

            // Because dropPercentage is a float, 50 / 100 is 0.5 rather than 0, so 63.5 × 0.5 =
            // 31.75, which the int cast truncates to 31.
            cir.setReturnValue((int) (xpToDrop * (dropPercentage / 100)));
        }
    }

    /**
     * At level 16 the first formula gives 352, level 17 gives 722.5 − 688.5 + 360 = 394, and level
     * 32 gives 4608 − 5200 + 2220 = 1628; negative levels fall into the first branch.
     */
    private float xpFromLevel(int level) {
        float xp = 0;
        if (level <= 16) {
            xp += level * level + 6.0f * level;
        } else if (level > 16 && level <= 31) {
            xp += (2.5 * (level * level)) - (40.5f * level) + 360;
        } else if (level > 31) {
            xp += (4.5 * (level * level)) - (162.5f * level) + 2220;
        }

        return xp;
    }
}
