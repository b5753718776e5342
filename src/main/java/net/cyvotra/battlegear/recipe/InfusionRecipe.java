/*
 * Defines a recipe that matches the four slots of an InfusionInput in one of two modes. With a 2x2
 * grid present, each slot must fit its own grid entry. Without one, two ingredients with minimum
 * counts must sit in two different slots, in either order if swapping is allowed. findMatch
 * reports which slots matched and how many items each needs, for callers that consume them.
 * matches only asks whether findMatch found anything.
 */
package net.cyvotra.battlegear.recipe;

import java.util.Optional;

import net.cyvotra.battlegear.registry.BattleGearRecipeRegistry;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class InfusionRecipe implements Recipe<InfusionInput> {

    private final Ingredient ingredient1;
    private final Ingredient ingredient2;
    private final int count1;
    private final int count2;
    private final boolean allowSwap;
    private final Optional<NonNullList<Ingredient>> shapedGrid;
    private final ItemStack result;

    public InfusionRecipe(Ingredient ingredient1, Ingredient ingredient2,
                          int count1, int count2,
                          ItemStack result, boolean allowSwap,
                          Optional<NonNullList<Ingredient>> shapedGrid) {
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        // Counts below one are raised to one, so a count of 0 or -5 still needs one item in its
        // slot.
        this.count1 = Math.max(1, count1);
        this.count2 = Math.max(1, count2);
        this.result = result;
        this.allowSwap = allowSwap;
        this.shapedGrid = shapedGrid;
    }

    public Ingredient ingredient1() { return ingredient1; }
    public Ingredient ingredient2() { return ingredient2; }
    public int count1() { return count1; }
    public int count2() { return count2; }
    public ItemStack result() { return result; }
    public boolean allowSwap() { return allowSwap; }
    public Optional<NonNullList<Ingredient>> shapedGrid() { return shapedGrid; }

    public boolean isShaped2x2() { return shapedGrid.isPresent(); }

    /**
     * Holds the two matched slot indices and the item count to take from each. A shaped match is
     * reported as (-1, 0, -1, 0) because it names no particular pair of slots.
     */
    public record Match(int slotA, int consumeA, int slotB, int consumeB) {}

    @Override
    public boolean matches(InfusionInput input, Level level) {
        return findMatch(input).isPresent();
    }

    public Optional<Match> findMatch(InfusionInput input) {
        if (shapedGrid.isPresent()) {
            return matchesShaped(input, shapedGrid.get()) ? Optional.of(new Match(-1, 0, -1, 0)) : Optional.empty();
        }
        return matchesPair(input);
    }

    /**
     * Grid entry i is checked against input slot i. An empty entry needs an empty slot, and a
     * filled entry needs a stack that passes its ingredient. A stack's count is never checked in
     * this mode.
     */
    private boolean matchesShaped(InfusionInput input, NonNullList<Ingredient> grid) {
        // Any grid that isn't exactly four entries never matches. The serializer's grid codec only
        // accepts lists of four.
        if (grid.size() != 4) return false;
        for (int i = 0; i < 4; i++) {
            Ingredient ing = grid.get(i);
            var stack = input.getItem(i);
            if (ing.isEmpty()) {
                if (!stack.isEmpty()) return false;
            } else {
                if (stack.isEmpty()) return false;
                if (!ing.test(stack)) return false;
            }
        }
        return true;
    }

    private Optional<Match> matchesPair(InfusionInput input) {
        // This scans slots 0 to 3, so the input must have at least four slots. In pair mode, slots
        // other than the two chosen ones are not checked, so extra items in them do not stop a
        // match.
        int[] slots = {0, 1, 2, 3};
        // The order as written is tried first, so when both orders fit, the returned Match uses
        // ingredient1 for slotA.
        Optional<Match> direct = findTwoSlots(input, slots, ingredient1, count1, ingredient2, count2);
        if (direct.isPresent()) return direct;
        if (allowSwap) {
            return findTwoSlots(input, slots, ingredient2, count2, ingredient1, count1);
        }
        return Optional.empty();
    }

    /**
     * This returns the first pair in slot order. Because j must differ from i, one stack can't
     * fill both roles: three matching items in slot 0 alone, with both counts at 1, give no match.
     */
    private Optional<Match> findTwoSlots(InfusionInput input, int[] slots,
                                         Ingredient aIng, int aCount,
                                         Ingredient bIng, int bCount) {
        for (int i : slots) {
            var a = input.getItem(i);
            if (a.isEmpty() || !aIng.test(a) || a.getCount() < aCount) continue;
            for (int j : slots) {
                if (j == i) continue;
                var b = input.getItem(j);
                if (b.isEmpty() || !bIng.test(b) || b.getCount() < bCount) continue;
                return Optional.of(new Match(i, aCount, j, bCount));
            }
        }
        return Optional.empty();
    }

    @Override
    public ItemStack assemble(InfusionInput recipeInput, HolderLookup.Provider provider) {
        // The caller gets a copy, so changing the crafted stack leaves the stored result as it
        // was.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Accept any recipe grid size (2x2, 3x3, etc.)
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // This returns the stored stack itself, not a copy.
        return result;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Return grid ingredients for shaped (4 slots), or pair ingredients for shapeless
        if (shapedGrid.isPresent()) {
            // This returns the stored grid list itself, with its empty entries, always four
            // entries once decoded by the serializer.
            return shapedGrid.get();
        }
        // Shapeless/pair mode: return the two pair ingredients
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(ingredient1);
        list.add(ingredient2);
        return list;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return BattleGearRecipeRegistry.INFUSION_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return BattleGearRecipeRegistry.INFUSION_TYPE.get();
    }
}
