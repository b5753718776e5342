// Stand-in for EMI's WidgetHolder and SlotWidget: widgets are listed, not drawn.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;

public class WidgetHolder {
    public final List<List<Object>> widgets = new ArrayList<>();

    public void addTexture(EmiTexture texture, int x, int y) { widgets.add(List.of(texture, x, y)); }

    public SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        widgets.add(new ArrayList<>(List.of(stack, x, y)));
        return new SlotWidget(widgets.get(widgets.size() - 1));
    }

    public record SlotWidget(List<Object> values) {
        /**
         * Only appends the recipe id; EMI ties the slot to the recipe.
         */
        public SlotWidget recipeContext(BasicEmiRecipe recipe) {
            values.add(recipe.getId());
            return this;
        }
    }
}
