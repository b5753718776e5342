// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    A decode(JsonElement json);

    default Codec<List<A>> listOf() {
        return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList();
    }

    default <S> Codec<S> comapFlatMap(Function<A, DataResult<S>> to, Function<S, A> from) {
        // Ignores from and throws on error, whereas DataFixerUpper returns the error as a
        // DataResult.
        return json -> to.apply(decode(json)).getOrThrow();
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) throw new IllegalStateException("No key " + name);
            return decode(object.get(name));
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return object -> Optional.ofNullable(optionalFieldOf(name, null).decode(object)); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return object -> object.has(name) ? decode(object.get(name)) : defaultValue; }
}
