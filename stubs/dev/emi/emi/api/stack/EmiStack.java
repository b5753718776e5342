// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.ItemStack;

public record EmiStack(ItemStack stack) implements EmiIngredient {
    /**
     * Wraps empty stacks too; EMI returns EmiStack.EMPTY for them.
     */
    public static EmiStack of(ItemStack stack) { return new EmiStack(stack); }
}
