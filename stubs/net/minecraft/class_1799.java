// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public int count;
    public int damage;

    public class_1799(int count) {
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    /**
     * Adds the amount outright; Minecraft applies Unbreaking.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage += amount;
    }
}
