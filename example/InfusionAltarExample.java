/*
 * Loads each recipe JSON found in the data folder of the directory named by the first argument
 * into a RecipeManager, printing each id or its decode error. It then prints the widgets EMI would
 * show for the BattleGear displays. Finally it tries every infusion recipe against a four-slot
 * altar input built from the remaining arguments. BattleGearMod.init runs before any loading, and
 * a RuntimeException from one file skips only that file.
 */
import com.google.gson.JsonParser;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.widget.WidgetHolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

import net.cyvotra.battlegear.BattleGearMod;
import net.cyvotra.battlegear.emi.BattleGearEmiPlugin;
import net.cyvotra.battlegear.recipe.InfusionInput;
import net.cyvotra.battlegear.registry.BattleGearRecipeRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class InfusionAltarExample {
    public static void main(String[] args) throws Exception {
        BattleGearMod.init();
        var manager = new RecipeManager();
        Path data = Path.of(args[0], "data");
        // Paths are relativized first, so the glob sees namespace/recipe/name.json; a glob star
        // stays within one folder, so files nested deeper are skipped.
        var recipeFile = data.getFileSystem().getPathMatcher("glob:*/recipe/*.json");
        for (Path file : Files.walk(data).map(data::relativize).filter(recipeFile::matches).sorted().toList()) {
            // The first path part is the namespace, so rpg_battle_gear/recipe/torch.json becomes
            // rpg_battle_gear:torch.
            var id = ResourceLocation.fromNamespaceAndPath(file.getName(0).toString(), file.getFileName().toString().replace(".json", ""));
            try {
                manager.load(id, JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonObject());
                System.out.println("loaded " + id);
            } catch (RuntimeException e) {
                System.out.println("error in " + id + ": " + e.getMessage());
            }
        }

        var emi = new EmiRegistry(manager);
        new BattleGearEmiPlugin().register(emi);
        for (var display : emi.recipes()) {
            var widgets = new WidgetHolder();
            display.addWidgets(widgets);
            System.out.println("EMI display " + display.getId() + " " + widgets.widgets);
        }

        var slots = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
        for (int i = 1; i < args.length; i++) {
            // Appending *1 gives a default count: minecraft:coal*3 splits into minecraft:coal, 3,
            // 1 and yields 3, plain minecraft:coal yields 1, and a dash leaves the slot empty;
            // only four slots exist.
            String[] slot = (args[i] + "*1").split("\\*");
            if (!slot[0].equals("-")) slots.set(i - 1, new ItemStack(slot[0], Integer.parseInt(slot[1])));
        }
        var input = new InfusionInput(slots);
        String matches = "";
        for (var holder : manager.getAllRecipesFor(BattleGearRecipeRegistry.INFUSION_TYPE.get())) {
            var match = holder.value().findMatch(input);
            if (match.isPresent()) matches += "match " + holder.id() + ": " + match.get() + " -> " + holder.value().assemble(input, null) + "\n";
        }
        System.out.print(matches.isEmpty() ? "no match\n" : matches);
    }
}
