// Stand-in for Minecraft's BeaconBlockEntity.
package net.minecraft;

public class class_2580 extends class_2586 {
    private static final class_6880<class_1291> EFFECT = new class_6880<>() {
    };

    private class_2580() {
        super(null, null, null);
    }

    public static void tick(class_1937 world, class_2338 pos, int level) {
        method_10940(world, pos, level, EFFECT, null);
    }

    /**
     * Ignores the secondary effect, amplifier and duration, unlike Minecraft.
     */
    private static void method_10940(class_1937 world, class_2338 pos, int beaconLevel, class_6880<class_1291> primaryEffect, class_6880<class_1291> secondaryEffect) {
        double d = beaconLevel * 10 + 10;
        class_238 box = new class_238(pos).expand(d).stretchUp(world.getHeight());
        for (class_1657 player : world.players)
            if (box.contains(player))
                player.effect = primaryEffect;
    }
}
