// Stand-in for EMI's EmiRegistry.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Just lists additions; EMI's EmiRegistry is an interface EMI implements.
 */
public record EmiRegistry(RecipeManager getRecipeManager, List<EmiRecipeCategory> categories, List<BasicEmiRecipe> recipes) {
    public EmiRegistry(RecipeManager recipeManager) { this(recipeManager, new ArrayList<>(), new ArrayList<>()); }

    public void addCategory(EmiRecipeCategory category) { categories.add(category); }
    public void addRecipe(BasicEmiRecipe recipe) { recipes.add(recipe); }
}
