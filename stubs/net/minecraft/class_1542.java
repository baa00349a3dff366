// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    public int field_7202;
    public class_1297 field_46653;
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ) {
        super(new class_1299<>(0.25), world);
        method_23327(x, y, z);
        method_18800(velocityX, velocityY, velocityZ);
        this.stack = stack;
    }

    /**
     * Only field_7202 being zero is checked here; Minecraft's pickup also needs room in the
     * inventory.
     */
    public void method_5694(class_1657 player) {
        int count = stack.method_7947();
        if (field_7202 == 0) {
            player.itemsPickedUp += count;
            stack.count = 0;
        }
    }
}
