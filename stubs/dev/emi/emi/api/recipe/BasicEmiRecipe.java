// Stand-in for EMI's BasicEmiRecipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public abstract class BasicEmiRecipe {
    protected final List<EmiIngredient> inputs = new ArrayList<>();
    protected final List<EmiStack> outputs = new ArrayList<>();
    private final ResourceLocation id;

    /**
     * Category, width and height are ignored; EMI's BasicEmiRecipe keeps them.
     */
    public BasicEmiRecipe(EmiRecipeCategory category, ResourceLocation id, int width, int height) { this.id = id; }

    public ResourceLocation getId() { return id; }
    public abstract void addWidgets(WidgetHolder widgets);
}
