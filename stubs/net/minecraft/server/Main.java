// Stand-in for Minecraft's dedicated server console: a world with one player at 0 64 0, a command a line.
package net.minecraft.server;

import java.util.Arrays;
import java.util.Scanner;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        class_1937 world = new class_1937();
        class_1657 player = new class_1657(world);
        player.method_23327(0, 64, 0);
        class_1799 tool = new class_1799(1);
        class_1542 item = null;
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            try {
                double[] n = words[0].equals("gamerule") ? null : Arrays.stream(words).skip(1).mapToDouble(Double::parseDouble).toArray();
                System.out.println(switch (words[0]) {
                    case "gamerule" -> {
                        class_1928.class_4315 rule = world.method_8450().rules.get(words[1]);
                        if (rule == null)
                            throw new IllegalArgumentException("unknown rule " + words[1]);
                        if (words.length > 2)
                            rule.set(words[2]);
                        yield words[1] + " = " + rule;
                    }
                    case "drop" -> {
                        item = new class_1542(world, n[0], n[1], n[2], new class_1799(1), n[3], n[4], n[5]);
                        item.field_7202 = 10;
                        yield describe(item);
                    }
                    case "throw" -> {
                        // Fixed offset and velocity here; Minecraft's throw follows the player's
                        // look and adds randomness.
                        item = new class_1542(world, player.x, player.y + 1.3, player.z, new class_1799(1), 0, 0.1, 0.3);
                        item.field_7202 = 40;
                        item.field_46653 = player;
                        yield describe(item);
                    }
                    case "pickup" -> {
                        int before = player.itemsPickedUp;
                        item.method_5694(player);
                        yield player.itemsPickedUp > before ? "picked up" : "not picked up";
                    }
                    case "mine" -> {
                        new class_1792().method_7879(tool, world, null, new class_2338(0, 63, 1), player);
                        yield "tool damage " + tool.damage;
                    }
                    case "xp" -> {
                        player.field_7520 = (int) n[0];
                        player.field_7510 = (float) n[1];
                        yield "level " + player.field_7520 + " progress " + player.field_7510;
                    }
                    case "kill" -> "dropped " + player.method_6110() + " xp";
                    case "beacon" -> {
                        player.effect = null;
                        class_2580.tick(world, new class_2338((int) n[0], (int) n[1], (int) n[2]), (int) n[3]);
                        yield player.effect == null ? "no effect" : "effect given";
                    }
                    default -> "unknown command " + words[0];
                });
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static String describe(class_1542 item) {
        return "item at " + item.x + " " + item.y + " " + item.z + " moving " + item.velocityX + " " + item.velocityY + " " + item.velocityZ;
    }
}
