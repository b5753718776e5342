/*
 * Tests InfusionRecipe decoding, matching, network round trips and its EMI display on the stub
 * platform. JUnit gives each test a fresh RecipeManager. load wraps a fragment as an infusion
 * recipe with the id test:r and returns the manager's last infusion recipe, so it relies on loads
 * being appended in order. BattleGearMod.init runs once, before any recipe loads.
 */
package net.cyvotra.battlegear.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;
import java.util.Optional;

import net.cyvotra.battlegear.BattleGearMod;
import net.cyvotra.battlegear.emi.BattleGearEmiPlugin;
import net.cyvotra.battlegear.emi.InfusionAltarEmiCategory;
import net.cyvotra.battlegear.registry.BattleGearRecipeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.Test;

class InfusionRecipeTest {
    static final String PAIR = "'ingredient1':{'item':'minecraft:coal'},'ingredient2':{'item':'minecraft:stick'},";
    /**
     * GRID stays open after three cells: shaped() adds a stick as the fourth, while the error case
     * closes it at three.
     */
    static final String GRID = "'shaped_2x2':[{'item':'minecraft:coal'},[],[]", RESULT = "'result':{'id':'minecraft:torch','count':2}";
    static final ItemStack E = ItemStack.EMPTY, COAL = new ItemStack("minecraft:coal", 1),
            STICK = new ItemStack("minecraft:stick", 1), TORCH = new ItemStack("minecraft:torch", 2);
    final RecipeManager manager = new RecipeManager();

    static {
        BattleGearMod.init();
    }

    InfusionRecipe load(String fields) {
        // Gson's JsonParser.parseString is lenient, which lets these fragments use single quotes.
        manager.load(ResourceLocation.parse("test:r"), JsonParser.parseString("{'type':'rpg_battle_gear:infusion'," + fields + "}").getAsJsonObject());
        var all = manager.getAllRecipesFor(BattleGearRecipeRegistry.INFUSION_TYPE.get());
        return all.get(all.size() - 1).value();
    }

    InfusionRecipe shaped() {
        return load(GRID + ",{'item':'minecraft:stick'}]," + RESULT);
    }

    static List<Object> fields(InfusionRecipe r) {
        return List.of(r.ingredient1(), r.ingredient2(), r.count1(), r.count2(), r.allowSwap(), r.shapedGrid(), r.result());
    }

    static boolean fits(InfusionRecipe recipe, ItemStack... slots) {
        return recipe.matches(new InfusionInput(List.of(slots)), null);
    }

    @Test
    void loadsRecipeJsonThroughTheRegisteredSerializer() {
        var coal = new Ingredient(List.of(COAL.item()));
        var stick = new Ingredient(List.of(STICK.item()));
        // A count1 given as 0 reads back as 1; missing count2, allow_swap and shaped_2x2 come back
        // as 1, true and empty.
        assertEquals(List.of(coal, stick, 1, 1, true, Optional.empty(), TORCH), fields(load(PAIR + "'count1':0," + RESULT)));
        assertEquals(List.of(coal, Ingredient.EMPTY, Ingredient.EMPTY, stick), shaped().getIngredients());
        assertEquals("shaped_2x2 must have exactly 4 ingredients",
                assertThrows(IllegalStateException.class, () -> load(GRID + "]," + RESULT)).getMessage());
        // A missing result fails in the field codec with a No key message.
        assertTrue(assertThrows(IllegalStateException.class, () -> load(PAIR + "'count1':2")).getMessage().startsWith("No key result"));
    }

    @Test
    void matchesTheAltarSlots() {
        var pair = load(PAIR + "'count1':2," + RESULT);
        // Coal x3 in slot 3 and the stick in slot 1 match, so these positions and coal beyond
        // count1 = 2 are accepted.
        var input = new InfusionInput(List.of(E, STICK, E, COAL.copyWithCount(3)));
        assertEquals(Optional.of(new InfusionRecipe.Match(3, 2, 1, 1)), pair.findMatch(input));
        assertEquals(TORCH, pair.assemble(input, null));
        // A single coal, in slot 0, does not meet count1 = 2.
        assertFalse(fits(pair, COAL, STICK, E, E));
        // Grid cells are positional: coal must sit in slot 0 and the stick in slot 3, and cell 1
        // must stay empty.
        assertTrue(fits(shaped(), COAL, E, E, STICK));
        assertFalse(fits(shaped(), STICK, E, E, COAL));
        assertFalse(fits(shaped(), COAL, COAL, E, STICK));
    }

    @Test
    void recipesCrossTheNetworkUnchanged() {
        // Non-default count1 and allow_swap check that those fields are encoded; shaped() covers
        // the grid.
        for (InfusionRecipe recipe : List.of(load(PAIR + "'count1':3,'allow_swap':false," + RESULT), shaped())) {
            var buf = new RegistryFriendlyByteBuf();
            InfusionRecipeSerializer.STREAM_CODEC.encode(buf, recipe);
            assertEquals(fields(recipe), fields(InfusionRecipeSerializer.STREAM_CODEC.decode(buf)));
        }
    }

    @Test
    void emiShowsEachPairRecipe() {
        // The grid recipe loaded first must be skipped, which leaves one display.
        shaped();
        load(PAIR + "'count1':2,'count2':3," + RESULT);
        var registry = new EmiRegistry(manager);
        new BattleGearEmiPlugin().register(registry);
        assertEquals(List.of(InfusionAltarEmiCategory.CATEGORY), registry.categories());
        assertEquals(1, registry.recipes().size());
        var holder = new WidgetHolder();
        registry.recipes().get(0).addWidgets(holder);
        // The background sits at 0,0; the inputs at x 2 and 51 keep counts 2 and 3; the output at
        // 108 carries display id 0.
        assertEquals(List.of(List.of(new EmiTexture(InfusionAltarEmiCategory.ANVIL_TEX, 25, 39, 140, 35), 0, 0),
                List.of(EmiStack.of(COAL.copyWithCount(2)), 2, 8), List.of(EmiStack.of(STICK.copyWithCount(3)), 51, 8),
                List.of(EmiStack.of(TORCH), 108, 8, ResourceLocation.parse("rpg_battle_gear:infusion_altar/0"))), holder.widgets);
    }
}
