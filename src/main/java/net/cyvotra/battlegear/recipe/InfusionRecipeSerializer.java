/*
 * Reads and writes InfusionRecipe in two forms: a map codec for data files and a stream codec for
 * the network. In the map form every field except result is optional and gets a default. The
 * stream form writes a grid flag first, then either the four grid ingredients or the pair fields,
 * then the result. The decoder must read in exactly that order.
 */
package net.cyvotra.battlegear.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class InfusionRecipeSerializer implements RecipeSerializer<InfusionRecipe> {

    /**
     * Decoding turns a list into a four-slot NonNullList and fails with an error for any other
     * length. Encoding hands the grid back unchanged as a list.
     */
    private static final Codec<NonNullList<Ingredient>> GRID_2X2_CODEC = Ingredient.CODEC.listOf().comapFlatMap(list -> {
        if (list.size() != 4) return DataResult.error(() -> "shaped_2x2 must have exactly 4 ingredients");
        NonNullList<Ingredient> grid = NonNullList.withSize(4, Ingredient.EMPTY);
        for (int i = 0; i < 4; i++) grid.set(i, list.get(i));
        return DataResult.success(grid);
    }, grid -> grid);

    /**
     * Defaults are: empty ingredients, counts of 1, allow_swap true, and no grid. Only result is
     * required. A file with only shaped_2x2 and result therefore decodes to a shaped recipe whose
     * pair ingredients are empty. A count of 0 in a file becomes 1 in the constructor, so encoding
     * that recipe again writes 1.
     */
    public static final MapCodec<InfusionRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Ingredient.CODEC.optionalFieldOf("ingredient1", Ingredient.EMPTY).forGetter(InfusionRecipe::ingredient1),
                    Ingredient.CODEC.optionalFieldOf("ingredient2", Ingredient.EMPTY).forGetter(InfusionRecipe::ingredient2),
                    Codec.INT.optionalFieldOf("count1", 1).forGetter(InfusionRecipe::count1),
                    Codec.INT.optionalFieldOf("count2", 1).forGetter(InfusionRecipe::count2),
                    Codec.BOOL.optionalFieldOf("allow_swap", true).forGetter(InfusionRecipe::allowSwap),
                    GRID_2X2_CODEC.optionalFieldOf("shaped_2x2").forGetter(InfusionRecipe::shapedGrid),
                    ItemStack.CODEC.fieldOf("result").forGetter(InfusionRecipe::result)
            ).apply(inst, (ing1, ing2, c1, c2, allowSwap, shapedOpt, result) ->
                    new InfusionRecipe(ing1, ing2, c1, c2, result, allowSwap, shapedOpt))
    );

    /**
     * A shaped recipe sends only its grid and result. On the receiving side its pair ingredients
     * come back empty, with counts of 1 and allowSwap true, whatever the sender held.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, InfusionRecipe> STREAM_CODEC = StreamCodec.of(
            (buf, recipe) -> {
                boolean hasGrid = recipe.shapedGrid().isPresent();
                buf.writeBoolean(hasGrid);
                if (hasGrid) {
                    var grid = recipe.shapedGrid().get();
                    // This writes exactly four entries. A grid decoded by GRID_2X2_CODEC always
                    // has four.
                    for (int i = 0; i < 4; i++) {
                        Ingredient.CONTENTS_STREAM_CODEC.encode(buf, grid.get(i));
                    }
                } else {
                    Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient1());
                    Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient2());
                    // Counts are written as variable-length ints, and the decoder reads them back
                    // as VAR_INT in the same order.
                    ByteBufCodecs.VAR_INT.encode(buf, recipe.count1());
                    ByteBufCodecs.VAR_INT.encode(buf, recipe.count2());
                    ByteBufCodecs.BOOL.encode(buf, recipe.allowSwap());
                }
                ItemStack.STREAM_CODEC.encode(buf, recipe.result());
            },
            buf -> {
                // These defaults only remain in grid mode, where the stream does not carry pair
                // fields.
                boolean hasGrid = buf.readBoolean();
                Ingredient ing1 = Ingredient.EMPTY, ing2 = Ingredient.EMPTY;
                int c1 = 1, c2 = 1;
                boolean allowSwap = true;
                Optional<NonNullList<Ingredient>> shapedOpt = Optional.empty();

                if (hasGrid) {
                    NonNullList<Ingredient> grid = NonNullList.withSize(4, Ingredient.EMPTY);
                    for (int i = 0; i < 4; i++) {
                        grid.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
                    }
                    shapedOpt = Optional.of(grid);
                } else {
                    ing1 = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
                    ing2 = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
                    c1 = ByteBufCodecs.VAR_INT.decode(buf);
                    c2 = ByteBufCodecs.VAR_INT.decode(buf);
                    allowSwap = ByteBufCodecs.BOOL.decode(buf);
                }
                // The result is read last in both modes, matching the encoder, which writes it
                // after either branch.
                ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
                return new InfusionRecipe(ing1, ing2, c1, c2, result, allowSwap, shapedOpt);
            }
    );

    @Override
    public MapCodec<InfusionRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, InfusionRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
