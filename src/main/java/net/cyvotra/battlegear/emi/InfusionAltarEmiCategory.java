/*
 * Defines the EMI category rpg_battle_gear:infusion_altar, whose icon is the 16x16 region at (27,
 * 47) of the vanilla anvil screen texture; the altar display also draws from ANVIL_TEX.
 */
package net.cyvotra.battlegear.emi;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;

import net.minecraft.resources.ResourceLocation;

public class InfusionAltarEmiCategory {
    public static final ResourceLocation ANVIL_TEX =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/anvil.png");

    public static final EmiRecipeCategory CATEGORY = new EmiRecipeCategory(
            ResourceLocation.fromNamespaceAndPath("rpg_battle_gear", "infusion_altar"),
            new EmiTexture(ANVIL_TEX, 27, 47, 16, 16));
}
