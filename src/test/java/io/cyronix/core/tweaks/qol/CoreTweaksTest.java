package io.cyronix.core.tweaks.qol;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.util.stream.Collectors;
import org.junit.Test;

public class CoreTweaksTest {
    /** Runs the commands, split at "; ", on a fresh stand-in server with the mod. */
    private static String run(String commands) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the stream gives the console loop its end of input; without it waitFor would
        // never return. The last command has no newline, but Scanner still reads it as a final
        // line.
        try (OutputStream input = server.getOutputStream()) {
            input.write(commands.replace("; ", "\n").getBytes());
        }
        // Output is read in full before waitFor, so a child that fills the pipe cannot stall the
        // test.
        String output = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor());
        return output.lines().filter(line -> !line.startsWith("[")).collect(Collectors.joining("; "));
    }

    /** The same, without echoes of set rules and levels. */
    private static String outcomes(String commands) throws Exception {
        // A piece is removed only when "; " follows it, so a final echo stays; "xp 5 0.5" echoes
        // "level 5 progress 0.5; ", which is removed.
        return run(commands).replaceAll("(\\w+ = |level )[^;]*; ", "");
    }

    @Test
    public void rulesRegisterAndCanBeSetAndRead() throws Exception {
        assertEquals("setRepairCost = true; itemPopItemZVelocityMultiplier = 100; itemPopItemHeight = random; itemPopItemHeight = top",
                run("gamerule setRepairCost; gamerule itemPopItemZVelocityMultiplier; gamerule itemPopItemHeight; gamerule itemPopItemHeight top"));
        assertEquals("toolDurabilityChance = 7; error: 101 is outside 0..100; error: unknown rule fastLeafDecay; toolDurabilityChance = 7",
                run("gamerule toolDurabilityChance 7; gamerule toolDurabilityChance 101; gamerule fastLeafDecay 5; gamerule toolDurabilityChance"));
    }

    @Test
    public void instantPickupButNotOfAThrownItem() throws Exception {
        String drop = "item at 0.0 64.0 0.0 moving 0.0 0.0 0.0; ";
        assertEquals(drop + "not picked up; " + drop + "picked up; item at 0.0 65.3 0.0 moving 0.0 0.1 0.3; not picked up",
                outcomes("drop 0 64 0 0 0 0; pickup; gamerule doItemsInstantPickup true; drop 0 64 0 0 0 0; pickup; throw; pickup"));
    }

    @Test
    public void popHeightAndGrid() throws Exception {
        // With random position off, x and z snap to the block centres -9.5 and 5.5. The block
        // spans y -11 to -10, so top gives -10 - 0.25 item height = -10.25 and middle gives -10.5
        // - 0.125 = -10.625.
        assertEquals("item at -10.0 -10.3 5.7 moving 0.0 0.0 0.0; item at -9.5 -10.25 5.5 moving 0.0 0.0 0.0; "
                + "item at -9.5 -10.625 5.5 moving 0.0 0.0 0.0; item at -9.5 -10.949999999254942 5.5 moving 0.0 0.0 0.0",
                outcomes("drop -10 -10.3 5.7 0 0 0; gamerule doItemPopRandomPos false; gamerule itemPopItemHeight top; drop -10 -10.3 5.7 0 0 0; "
                        + "gamerule itemPopItemHeight middle; drop -10 -10.3 5.7 0 0 0; gamerule itemPopItemHeight bottom; drop -10 -10.3 5.7 0 0 0"));
    }

    @Test
    public void velocityMultipliers() throws Exception {
        // Expected: 0.2 at 250% = 0.5, Y at 0% becomes 0, and Z keeps its default of 100%.
        assertEquals("item at 0.0 64.0 0.0 moving 0.5 0.0 -0.4",
                outcomes("gamerule itemPopItemXVelocityMultiplier 250; gamerule itemPopItemYVelocityMultiplier 0; drop 0 64 0 0.2 0.3 -0.4"));
    }

    @Test
    public void toolDurabilityChance() throws Exception {
        // The greedy regex keeps only the last three replies: the thousandth mine, one mine at
        // chance 0 and one with doToolLastMore off.
        assertEquals("tool damage 1000; tool damage 1000; tool damage 1001", outcomes("gamerule toolDurabilityChance 100; " + "mine; ".repeat(1000)
                + "gamerule toolDurabilityChance 0; mine; gamerule doToolLastMore false; mine").replaceAll(".*; (.*; .*; .*)", "$1"));
    }

    @Test
    public void experienceDropped() throws Exception {
        assertEquals("dropped 35 xp; dropped 31 xp; dropped 0 xp",
                outcomes("xp 5 0.5; kill; gamerule doDropPercentageXp true; gamerule xpDropPercentage 50; kill; gamerule keepInventory true; kill"));
    }

    @Test
    public void experienceCurvePieces() throws Exception {
        // These match Minecraft's total-experience formula, whose pieces change after levels 16
        // and 31: 16² + 6·16 = 352, 2.5·17² − 40.5·17 + 360 = 394 and 4.5·32² − 162.5·32 + 2220 =
        // 1628.
        assertEquals("dropped 352 xp; dropped 394 xp; dropped 1628 xp", outcomes("gamerule doDropPercentageXp true; xp 16 0; kill; xp 17 0; kill; xp 32 0; kill"));
    }

    @Test
    public void beaconIgnoresHeight() throws Exception {
        assertEquals("no effect; effect given", outcomes("beacon 0 200 0 1; gamerule doBeaconIgnoreHeight true; beacon 0 200 0 1"));
    }

    @Test
    public void beaconRangeMultiplierAndStaticRange() throws Exception {
        assertEquals("no effect; effect given; no effect", outcomes("beacon 30 64 0 1; gamerule beaconRangeMultiplier 200; beacon 30 64 0 1; "
                + "gamerule doBeaconUseStaticRange true; gamerule beaconStaticRange 10; beacon 30 64 0 1"));
    }
}
