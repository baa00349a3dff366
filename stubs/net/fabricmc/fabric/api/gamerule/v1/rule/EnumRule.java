// Stand-in for Fabric API's EnumRule.
package net.fabricmc.fabric.api.gamerule.v1.rule;

import net.minecraft.class_1928;

public class EnumRule<E extends Enum<E>> extends class_1928.class_4315 {
    public EnumRule(E value) {
        super(value, name -> Enum.valueOf(value.getDeclaringClass(), name));
    }

    @SuppressWarnings("unchecked")
    public E get() {
        return (E) value;
    }
}
