/*
 * Initialises the mod by calling BattleGearRecipeRegistry.init.
 */
package net.cyvotra.battlegear;

import net.cyvotra.battlegear.registry.BattleGearRecipeRegistry;

public class BattleGearMod {
    public static void init() {
        BattleGearRecipeRegistry.init();
    }
}
