// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    /**
     * Damages unconditionally, unlike Minecraft's checks.
     */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        stack.method_7970(1, miner, class_1304.field_6173);
        return true;
    }
}
