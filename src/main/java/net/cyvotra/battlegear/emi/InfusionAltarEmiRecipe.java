/*
 * Turns one SimpleInfusionRecipe into an EMI recipe that shows its two inputs and its result over
 * a background cut from the category's anvil texture. The constructor fills the inherited input
 * and output lists, and addWidgets reads them back by position. Recipe ids come only from
 * syntheticIndex, so two recipes get distinct ids only when callers pass distinct indices.
 */
package net.cyvotra.battlegear.emi;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.cyvotra.battlegear.container.SimpleInfusionRecipe;
import net.minecraft.resources.ResourceLocation;

public class InfusionAltarEmiRecipe extends BasicEmiRecipe {
    /**
     * The region starts at (25, 39) and is 140 by 35, the same size the constructor passes as the
     * display width and height.
     */
    private static final EmiTexture BACKGROUND = new EmiTexture(InfusionAltarEmiCategory.ANVIL_TEX, 25, 39, 140, 35);

    public InfusionAltarEmiRecipe(SimpleInfusionRecipe recipe, int syntheticIndex) {
        super(InfusionAltarEmiCategory.CATEGORY,
              ResourceLocation.fromNamespaceAndPath("rpg_battle_gear", "infusion_altar/" + syntheticIndex),
              140, 35);
        // Order matters here: addWidgets puts inputs.get(0) in the left slot and inputs.get(1) in
        // the right one.
        this.inputs.add(EmiIngredient.of(List.of(EmiStack.of(recipe.getInput1()))));
        this.inputs.add(EmiIngredient.of(List.of(EmiStack.of(recipe.getInput2()))));
        this.outputs.add(EmiStack.of(recipe.getResult()));
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addTexture(BACKGROUND, 0, 0);
        // Input slots
        widgets.addSlot(inputs.get(0), 2, 8);
        widgets.addSlot(inputs.get(1), 51, 8);
        // Output slot
        widgets.addSlot(outputs.get(0), 108, 8).recipeContext(this);
    }
}
