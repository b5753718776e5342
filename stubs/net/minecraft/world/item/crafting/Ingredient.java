// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<String> items) {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    /**
     * Reads only item entries; Minecraft also accepts tags.
     */
    public static final Codec<Ingredient> CODEC = json -> new Ingredient((json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json))
            .stream().map(entry -> entry.getAsJsonObject().get("item").getAsString()).toList());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        ByteBufCodecs.VAR_INT.encode(buf, ingredient.items.size());
        ingredient.items.forEach(item -> ByteBufCodecs.STRING_UTF8.encode(buf, item));
    }, buf -> new Ingredient(Stream.generate(() -> ByteBufCodecs.STRING_UTF8.decode(buf)).limit(ByteBufCodecs.VAR_INT.decode(buf)).toList()));

    public boolean isEmpty() { return items.isEmpty(); }
    /**
     * EMPTY matches nothing; Minecraft's empty ingredient matches empty stacks.
     */
    public boolean test(ItemStack stack) { return items.contains(stack.item()); }
    public ItemStack[] getItems() { return items.stream().map(item -> new ItemStack(item, 1)).toArray(ItemStack[]::new); }
}
