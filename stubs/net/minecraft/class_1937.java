// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_1657> players = new ArrayList<>();
    private final class_1928 rules = new class_1928();

    public class_1928 method_8450() {
        return rules;
    }

    /**
     * Fixed here; Minecraft takes these from the dimension.
     */
    public int method_31607() {
        return -64;
    }

    public int getHeight() {
        return 384;
    }
}
