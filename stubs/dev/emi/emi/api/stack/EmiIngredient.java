// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import java.util.List;

public interface EmiIngredient {
    static EmiIngredient of(List<? extends EmiIngredient> list) {
        // Throws unless size is one; EMI returns an empty or list ingredient.
        if (list.size() != 1) throw new UnsupportedOperationException();
        return list.get(0);
    }
}
