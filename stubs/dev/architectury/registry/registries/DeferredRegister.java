// Stand-in for Architectury API's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record DeferredRegister<T>(String modId, Map<ResourceLocation, T> registry, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(String modId, Map<ResourceLocation, T> registry) {
        return new DeferredRegister<>(modId, registry, new ArrayList<>());
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, name);
        entries.add(() -> registry.put(id, factory.get()));
        return () -> (R) Objects.requireNonNull(registry.get(id), () -> "Registry entry not present: " + id);
    }

    /**
     * A second call reruns every factory; Architectury throws instead.
     */
    public void register() { entries.forEach(Runnable::run); }
}
