// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Only seven fields and decoding; DataFixerUpper groups up to sixteen and also encodes.
         */
        public <A, B, C, D, E, F, G> BiFunction<Instance<O>, Function7<A, B, C, D, E, F, G, O>, MapCodec<O>> group(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c,
                MapCodec<D> d, MapCodec<E> e, MapCodec<F> f, MapCodec<G> g) {
            return (instance, function) -> object -> function.apply(a.decode(object), b.decode(object), c.decode(object),
                    d.decode(object), e.decode(object), f.decode(object), g.decode(object));
        }
    }

    public interface Function7<A, B, C, D, E, F, G, O> {
        O apply(A a, B b, C c, D d, E e, F f, G g);
    }
}
