// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    public int itemsPickedUp;
    public class_6880<class_1291> effect;

    public class_1657(class_1937 world) {
        super(new class_1299<>(1.8), world);
        // Registers itself in the world's player list here, unlike Minecraft's constructor.
        world.players.add(this);
    }

    public int method_6110() {
        return method_37908().method_8450().method_8355(class_1928.field_19389) || method_7325() ? 0 : Math.min(field_7520 * 7, 100);
    }
}
