// Stand-in for Forge (stubs/): a registry kept as a map both ways; each is found by its key.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        BY_KEY.put(key, this);
    }

    /** What a level's holder lookup reads for this key. */
    @SuppressWarnings("unchecked")
    public static <T> HolderLookup<T> lookup(ResourceKey<?> key) {
        ForgeRegistry<?> registry = BY_KEY.get(key);
        return name -> Optional.ofNullable((T) registry.getValue(name));
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation name, V value) {
        // A repeated name is overwritten here without a check; Forge rejects a name registered
        // twice.
        values.put(name, value);
        names.put(value, name);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return values.get(name);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return names.get(value);
    }
}
