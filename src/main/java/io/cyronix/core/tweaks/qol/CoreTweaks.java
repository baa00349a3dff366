/*
 * Registers the mod's game rules with Fabric's GameRuleRegistry; the mixins in the mixin package
 * read them back through each world's game-rule object at the moment they act. Registration
 * happens in the static field initializers as soon as the class loads, so every rule exists before
 * any world reads it. All the rules share the class_1928.class_5198.field_24094 category. There
 * are boolean switches, bounded integer percentages and one enum rule, and several rules only take
 * effect when a related boolean switch allows it.
 */
package io.cyronix.core.tweaks.qol;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.EnumRule;
import net.minecraft.class_1928;

public class CoreTweaks implements ModInitializer {
    // Repairing
    public static final class_1928.class_4313<class_1928.class_4310> SET_REPAIR_COST = GameRuleRegistry.register("setRepairCost", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));

    // Item popping
    public static final class_1928.class_4313<class_1928.class_4310> ITEM_POP_INSTANT_PICKUP = GameRuleRegistry.register("doItemsInstantPickup", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
    /**
     * When false, ItemEntityMixin centres a spawned item on its block's X and Z instead of keeping
     * the vanilla spawn point.
     */
    public static final class_1928.class_4313<class_1928.class_4310> ITEM_POP_POS_RANDOM = GameRuleRegistry.register("doItemPopRandomPos", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    /**
     * The default, random, leaves the vanilla Y unchanged; the other constants snap Y within the
     * block in ItemEntityMixin.modifyPos.
     */
    public static final class_1928.class_4313<EnumRule<ItemPopHeight>> ITEM_POP_HEIGHT = GameRuleRegistry.register("itemPopItemHeight", class_1928.class_5198.field_24094, GameRuleFactory.createEnumRule(ItemPopHeight.random));
    /**
     * These three rules are percentages that get divided by 100, so 100 keeps vanilla velocity,
     * 250 gives 2.5 times and 0 stops that axis; Fabric clamps them to 0 through 1000.
     */
    public static final class_1928.class_4313<class_1928.class_4312> ITEM_POP_X_VELOCITY_MULTIPLIER = GameRuleRegistry.register("itemPopItemXVelocityMultiplier", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(100, 0, 1000));
    public static final class_1928.class_4313<class_1928.class_4312> ITEM_POP_Y_VELOCITY_MULTIPLIER = GameRuleRegistry.register("itemPopItemYVelocityMultiplier", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(100, 0, 1000));
    public static final class_1928.class_4313<class_1928.class_4312> ITEM_POP_Z_VELOCITY_MULTIPLIER = GameRuleRegistry.register("itemPopItemZVelocityMultiplier", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(100, 0, 1000));

    // Item Durability
    public static final class_1928.class_4313<class_1928.class_4310> TOOL_DURABILITY_INCREASE = GameRuleRegistry.register("doToolLastMore", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    /**
     * This is the percent chance that a mining hit still costs durability, used only while
     * doToolLastMore is true; 0 never costs durability and 100 always does.
     */
    public static final class_1928.class_4313<class_1928.class_4312> TOOL_DURABILITY_MODIFIER = GameRuleRegistry.register("toolDurabilityChance", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(50, 0, 100));

    // XP Stuff
    public static final class_1928.class_4313<class_1928.class_4312> PLAYER_XP_DROP_PERCENTAGE = GameRuleRegistry.register("xpDropPercentage", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(100, 0, 100));
    /**
     * This switch gates xpDropPercentage; while it is false the percentage is never read and
     * vanilla death XP applies.
     */
    public static final class_1928.class_4313<class_1928.class_4310> PLAYER_DROP_XP_PERCENTAGE_ON_DEATH = GameRuleRegistry.register("doDropPercentageXp", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));

    // Beacon tweaks
    public static final class_1928.class_4313<class_1928.class_4310> BEACON_IGNORE_HEIGHT = GameRuleRegistry.register("doBeaconIgnoreHeight", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
    /**
     * When true, the static range replaces the vanilla range outright and beaconRangeMultiplier is
     * ignored.
     */
    public static final class_1928.class_4313<class_1928.class_4310> BEACON_USE_STATIC_RANGE = GameRuleRegistry.register("doBeaconUseStaticRange", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
    /**
     * This is a percentage of the vanilla range: 100 leaves it unchanged and 200 doubles it.
     */
    public static final class_1928.class_4313<class_1928.class_4312> BEACON_RANGE_MULTIPLIER = GameRuleRegistry.register("beaconRangeMultiplier", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(100, 0, 1000));
    /**
     * This value is written directly as the beacon range, without any scaling.
     */
    public static final class_1928.class_4313<class_1928.class_4312> BEACON_STATIC_RANGE = GameRuleRegistry.register("beaconStaticRange", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(50, 0, 1000));

    /**
     * The method is empty because all rules are registered by the static initializers above, which
     * run when the loader instantiates this entrypoint.
     */
    @Override
    public void onInitialize() {
    }

    public enum ItemPopHeight {
        random, middle, top, bottom
    }
}
