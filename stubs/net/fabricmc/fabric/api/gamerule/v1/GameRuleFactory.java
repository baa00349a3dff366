// Stand-in for Fabric API's GameRuleFactory.
package net.fabricmc.fabric.api.gamerule.v1;

import net.fabricmc.fabric.api.gamerule.v1.rule.EnumRule;
import net.minecraft.class_1928;

public final class GameRuleFactory {
    public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(boolean value) {
        return () -> new class_1928.class_4310(value);
    }

    public static class_1928.class_4314<class_1928.class_4312> createIntRule(int value, int min, int max) {
        return () -> new class_1928.class_4312(value, min, max);
    }

    public static <E extends Enum<E>> class_1928.class_4314<EnumRule<E>> createEnumRule(E value) {
        return () -> new EnumRule<>(value);
    }
}
