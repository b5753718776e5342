/*
 * Exposes the altar slot stacks as a RecipeInput; getItem reads the list directly, so an
 * out-of-range index throws.
 */
package net.cyvotra.battlegear.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record InfusionInput(List<ItemStack> slots) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        return slots.get(index);
    }

    @Override
    public int size() {
        return slots.size();
    }
}
