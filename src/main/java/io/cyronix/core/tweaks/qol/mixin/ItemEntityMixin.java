/*
 * Adjusts each item entity after its full constructor has run. It scales the constructor's
 * velocity arguments by per-axis percentage rules and recomputes its spawn position from the
 * height and random-position rules. On player collision it can also zero the shadowed field_7202
 * counter. Both adjustments start from the constructor arguments, not from the entity's current
 * state.
 */
package io.cyronix.core.tweaks.qol.mixin;

import io.cyronix.core.tweaks.qol.CoreTweaks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {
    @Shadow
    private int field_7202;

    @Shadow
    private @Nullable class_1297 field_46653;

    public ItemEntityMixin(final class_1299<?> type, final class_1937 world) {
        super(type, world);
    }

    @Inject(method = "<init>(Lnet/minecraft/world/World;DDDLnet/minecraft/item/ItemStack;DDD)V", at = @At("TAIL"))
    private void init(final class_1937 world, final double x, final double y, final double z, final class_1799 stack, final double velocityX, final double velocityY, final double velocityZ, final CallbackInfo ci) {
        // At TAIL the constructor has already applied its own values, so these calls overwrite
        // them using the original arguments.
        this.modifyVelocity(velocityX, velocityY, velocityZ);
        this.modifyPos(x, y, z);
    }

    @Inject(method = "onPlayerCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getCount()I"))
    public void onPlayerCollision(final class_1657 player, final CallbackInfo ci) {
        // This runs when onPlayerCollision reaches its getCount call, and it resets the counter
        // only while the rule is on and field_46653 is null.
        if (player.method_37908().method_8450().method_8355(CoreTweaks.ITEM_POP_INSTANT_PICKUP) && this.field_46653 == null)
            this.field_7202 = 0;
    }

    /**
     * A rule value of 250 gives a multiplier of 2.5f, so an x argument of 0.1 becomes 0.25 before
     * it is passed to method_18800.
     */
    private void modifyVelocity(final double x, final double y, final double z) {
        final float xVelocityMultiplier = (float) (this.method_37908().method_8450()
                .method_8356(CoreTweaks.ITEM_POP_X_VELOCITY_MULTIPLIER) / 100d);
        final float yVelocityMultiplier = (float) (this.method_37908().method_8450()
                .method_8356(CoreTweaks.ITEM_POP_Y_VELOCITY_MULTIPLIER) / 100d);
        final float zVelocityMultiplier = (float) (this.method_37908().method_8450()
                .method_8356(CoreTweaks.ITEM_POP_Z_VELOCITY_MULTIPLIER) / 100d);
        this.method_18800(x * xVelocityMultiplier, y * yVelocityMultiplier, z * zVelocityMultiplier);
    }

    /**
     * Rounding works on the signed values, so a position below 0 stays in its own block.
     */
    private void modifyPos(final double x, final double y, double z) {
        double newX = x;
        double newY = y;
        double newZ = z;
        // The bounding box's method_17940 value is used to align the item within the block.
        final double yOffset = this.method_5829().method_17940();

        // The random constant has no case, so newY keeps the constructor's y.
        switch (this.method_37908().method_8450().method_20746(CoreTweaks.ITEM_POP_HEIGHT).get()) {
            // For example, y = 64.3 with a yOffset of 0.25 gives 65 − 0.25 = 64.75.
            case top -> newY = Math.ceil(y) - yOffset;
            // The same input gives 64 + 0.5 − 0.125 = 64.375.
            case middle -> newY = Math.floor(y) + 0.5 - (yOffset / 2);
            // The same input gives 64.05; the float literal makes the added amount only
            // approximately 0.05.
            case bottom -> newY = Math.floor(y) + 0.05f;
        }

        // With random positions off, x = 10.8 becomes 10.5 and z = 3.1 becomes 3.5.
        if (!this.method_37908().method_8450().method_8355(CoreTweaks.ITEM_POP_POS_RANDOM)) {
            newX = Math.floor(x) + 0.5;
            newZ = Math.floor(z) + 0.5;
        }

        this.method_23327(newX, newY, newZ);
    }
}
