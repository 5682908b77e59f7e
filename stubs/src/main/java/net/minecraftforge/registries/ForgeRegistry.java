// Stand-in for Forge's ForgeRegistry (1.15.2), so the mod runs here: one map by ResourceLocation.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<?> superType;
    private final Map<ResourceLocation, V> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    public ForgeRegistry(Class<?> superType) {
        this.superType = superType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<V> getRegistrySuperType() {
        return (Class<V>) superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null)
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        // A repeated name silently replaces the earlier value here, while Forge checks for
        // duplicates.
        entries.put(name, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown keys give null, not Forge's default value for defaulted registries.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation name = value.getRegistryName();
        return name != null && entries.get(name) == value ? name : null;
    }

    @Override
    public Collection<V> getValues() {
        synchronized (entries) {
            return Collections.unmodifiableList(new ArrayList<>(entries.values()));
        }
    }
}
