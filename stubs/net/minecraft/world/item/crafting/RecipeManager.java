// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void load(ResourceLocation id, JsonObject json) {
        var type = ResourceLocation.parse(json.get("type").getAsString());
        // Appends even for a repeated id; Minecraft's keys recipes by id.
        recipes.add(new RecipeHolder<>(id, Registries.RECIPE_SERIALIZER.get(type).codec().decode(json)));
    }

    public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return recipes.stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
    }
}
