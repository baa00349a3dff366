// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.Random;

public abstract class class_1297 {
    public double x, y, z, velocityX, velocityY, velocityZ;
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = new Random()::nextInt;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18800(double x, double y, double z) {
        velocityX = x;
        velocityY = y;
        velocityZ = z;
    }

    public boolean method_7325() {
        return false;
    }

    /**
     * A box with no width here; Minecraft's entity box spans the type's width around x and z.
     */
    public class_238 method_5829() {
        return new class_238(x, y, z, x, y + type.height(), z);
    }
}
