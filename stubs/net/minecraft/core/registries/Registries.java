// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Plain maps; Minecraft's Registries holds registry keys.
 */
public final class Registries {
    public static final Map<ResourceLocation, RecipeType<?>> RECIPE_TYPE = new HashMap<>();
    public static final Map<ResourceLocation, RecipeSerializer<?>> RECIPE_SERIALIZER = new HashMap<>();
}
