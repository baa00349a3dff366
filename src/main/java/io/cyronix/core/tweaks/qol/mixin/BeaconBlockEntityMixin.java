/*
 * Rewrites two locals inside the beacon's effect application just before they are turned into the
 * effect box, so the box that decides which players receive effects follows the game rules.
 * Height-ignoring moves the captured position's vertical coordinate down to the world's
 * method_31607 value, and the range is either replaced by a static value or scaled by a
 * percentage.
 */
package io.cyronix.core.tweaks.qol.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalDoubleRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import io.cyronix.core.tweaks.qol.CoreTweaks;

import net.minecraft.class_1291;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2580.class)
public abstract class BeaconBlockEntityMixin extends class_2586 {

    public BeaconBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Inject(method = "applyPlayerEffects", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/Box;<init>(Lnet/minecraft/util/math/BlockPos;)V", shift = At.Shift.BEFORE))
    private static void modifyBeaconRange(final class_1937 world, final class_2338 pos, final int beaconLevel, final class_6880<class_1291> primaryEffect, final class_6880<class_1291> secondaryEffect, final CallbackInfo ci, @Local LocalRef<class_2338> blockPosLocalRef, @Local LocalDoubleRef rangeRef) {
        if (world.method_8450().method_8355(CoreTweaks.BEACON_IGNORE_HEIGHT)) {
            // This keeps the first and third coordinates of the position and takes the middle one
            // from world.method_31607.
            blockPosLocalRef.set(new class_2338(blockPosLocalRef.get().method_10263(), world.method_31607(), blockPosLocalRef.get().method_10260()));
        }

        // Modify range
        if (world.method_8450().method_8355(CoreTweaks.BEACON_USE_STATIC_RANGE))
            rangeRef.set(world.method_8450().method_8356(CoreTweaks.BEACON_STATIC_RANGE));
        else
            rangeRef.set((world.method_8450().method_8356(CoreTweaks.BEACON_RANGE_MULTIPLIER) / 100D) * rangeRef.get());
    }

}
