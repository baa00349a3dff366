// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238(class_2338 pos) {
        this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
    }

    public double method_17940() {
        return maxY - minY;
    }

    public class_238 expand(double by) {
        return new class_238(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by);
    }

    public class_238 stretchUp(double by) {
        return new class_238(minX, minY, minZ, maxX, maxY + by, maxZ);
    }

    /**
     * Takes an entity and tests only its x, y, z; Minecraft's Box.contains takes coordinates.
     */
    public boolean contains(class_1297 entity) {
        return entity.x >= minX && entity.x < maxX && entity.y >= minY && entity.y < maxY && entity.z >= minZ && entity.z < maxZ;
    }
}
