// Stand-in for Architectury API's RegistrySupplier.
package dev.architectury.registry.registries;

/**
 * Only get; the real one also has getId and isPresent.
 */
public interface RegistrySupplier<T> {
    T get();
}
