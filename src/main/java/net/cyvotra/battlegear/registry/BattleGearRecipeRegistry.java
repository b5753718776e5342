/*
 * Declares the infusion recipe type and its serializer as deferred entries under the
 * rpg_battle_gear namespace. Both are only queued at class load and reach the game's registries
 * once init submits the two registers, so init must run during mod setup.
 */
package net.cyvotra.battlegear.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.battlegear.recipe.InfusionRecipe;
import net.cyvotra.battlegear.recipe.InfusionRecipeSerializer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class BattleGearRecipeRegistry {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create("rpg_battle_gear", Registries.RECIPE_TYPE);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create("rpg_battle_gear", Registries.RECIPE_SERIALIZER);

    /**
     * RecipeType is an interface, so an empty anonymous implementation gives infusion recipes
     * their own distinct type instance.
     */
    public static final RegistrySupplier<RecipeType<InfusionRecipe>> INFUSION_TYPE =
            RECIPE_TYPES.register("infusion", () -> new RecipeType<InfusionRecipe>() {});

    public static final RegistrySupplier<RecipeSerializer<InfusionRecipe>> INFUSION_SERIALIZER =
            RECIPE_SERIALIZERS.register("infusion", InfusionRecipeSerializer::new);

    /**
     * Each call attaches one queued register to its game registry.
     */
    public static void init() {
        RECIPE_TYPES.register();
        RECIPE_SERIALIZERS.register();
    }
}
