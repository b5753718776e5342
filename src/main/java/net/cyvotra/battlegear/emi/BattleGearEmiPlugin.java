/*
 * Adds the infusion altar category to EMI and builds one two-slot display for each loaded infusion
 * recipe whose isShaped2x2 is false, showing each ingredient as its first listed item at the
 * recipe's count.
 */
package net.cyvotra.battlegear.emi;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;

import net.cyvotra.battlegear.container.SimpleInfusionRecipe;
import net.cyvotra.battlegear.recipe.InfusionRecipe;
import net.cyvotra.battlegear.registry.BattleGearRecipeRegistry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BattleGearEmiPlugin implements EmiPlugin {
    @Override
    public void register(EmiRegistry registry) {
        registry.addCategory(InfusionAltarEmiCategory.CATEGORY);
        // Counts only added displays, so skipped recipes leave no gap.
        int i = 0;
        for (var holder : registry.getRecipeManager().getAllRecipesFor(BattleGearRecipeRegistry.INFUSION_TYPE.get())) {
            InfusionRecipe recipe = holder.value();
            // The display has two input slots.
            if (recipe.isShaped2x2()) continue;
            registry.addRecipe(new InfusionAltarEmiRecipe(new SimpleInfusionRecipe(firstItem(recipe.ingredient1(), recipe.count1()),
                    firstItem(recipe.ingredient2(), recipe.count2()), recipe.result()), i++));
        }
    }

    private static ItemStack firstItem(Ingredient ingredient, int count) {
        // An empty ingredient shows ItemStack.EMPTY; an ingredient of coal then charcoal with
        // count 2 shows coal x2.
        return ingredient.isEmpty() ? ItemStack.EMPTY : ingredient.getItems()[0].copyWithCount(count);
    }
}
