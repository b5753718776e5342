// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Value equality; Minecraft's ItemStack is mutable with identity equals.
 */
public record ItemStack(String item, int count) {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);
    public static final Codec<ItemStack> CODEC = json -> {
        var object = json.getAsJsonObject();
        return new ItemStack(object.get("id").getAsString(), object.has("count") ? object.get("count").getAsInt() : 1);
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        ByteBufCodecs.STRING_UTF8.encode(buf, stack.item);
        ByteBufCodecs.VAR_INT.encode(buf, stack.count);
    }, buf -> new ItemStack(ByteBufCodecs.STRING_UTF8.decode(buf), ByteBufCodecs.VAR_INT.decode(buf)));

    /**
     * Count only; Minecraft also treats air as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public int getCount() { return count; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }
}
