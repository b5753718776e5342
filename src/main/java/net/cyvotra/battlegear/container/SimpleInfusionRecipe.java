/*
 * Holds two input stacks and a result for EMI display, with get-style accessors alongside the
 * record's own.
 */
package net.cyvotra.battlegear.container;

import net.minecraft.world.item.ItemStack;

public record SimpleInfusionRecipe(ItemStack input1, ItemStack input2, ItemStack result) {
    public ItemStack getInput1() { return input1; }
    public ItemStack getInput2() { return input2; }
    public ItemStack getResult() { return result; }
}
