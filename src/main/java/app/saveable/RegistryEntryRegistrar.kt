/*
 * Registers a save provider under a key in a registry and returns a handle for that entry.
 */
package app.saveable

import runtime.DisposableScope

class RegistryEntryRegistrar(
    val provider: SaveProvider,
    val registry: RegistryHolder,
    val key: Any
) : Function1<DisposableScope, RegistryEntryHandle> {
    override fun invoke(p1: DisposableScope): RegistryEntryHandle {
        // Throws IllegalArgumentException before anything changes if the key already has a
        // provider.
        require(!registry.providers.containsKey(key)) {
            "Key $key was used multiple times "
        }
        // Drops any earlier saved value for this key once the provider takes it over.
        registry.savedValues.remove(key)
        registry.providers[key] = provider

        return RegistryEntryHandle(provider, registry, key)
    }
}
