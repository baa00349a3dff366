// Stand-in for Minecraft's GameRules.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_1928 {
    public static final Map<String, class_4314<?>> TYPES = new HashMap<>();
    /**
     * Only keepInventory is built in here; Minecraft defines many more rules.
     */
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory");
    public final Map<String, class_4315> rules = new HashMap<>();

    static {
        TYPES.put(field_19389.name(), () -> new class_4310(false));
    }

    public class_1928() {
        TYPES.forEach((name, type) -> rules.put(name, type.create()));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.get(key.name());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return (Boolean) method_20746(key).value;
    }

    public int method_8356(class_4313<class_4312> key) {
        return (Integer) method_20746(key).value;
    }

    public record class_4313<T>(String name) {
    }

    public enum class_5198 {
        field_24094
    }

    public interface class_4314<T extends class_4315> {
        T create();
    }

    public static class class_4315 {
        protected Object value;
        private final Function<String, Object> parser;

        public class_4315(Object value, Function<String, Object> parser) {
            this.value = value;
            this.parser = parser;
        }

        public void set(String text) {
            value = parser.apply(text);
        }

        @Override
        public String toString() {
            return value.toString();
        }
    }

    public static class class_4310 extends class_4315 {
        public class_4310(boolean value) {
            // Any text but "true" gives false here, while Minecraft's gamerule command rejects it.
            super(value, Boolean::parseBoolean);
        }
    }

    public static class class_4312 extends class_4315 {
        public class_4312(int value, int min, int max) {
            super(value, text -> {
                int parsed = Integer.parseInt(text);
                if (parsed < min || parsed > max)
                    throw new IllegalArgumentException(text + " is outside " + min + ".." + max);
                return parsed;
            });
        }
    }
}
