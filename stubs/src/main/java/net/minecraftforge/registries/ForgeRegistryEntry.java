// Stand-in for Forge's ForgeRegistryEntry (1.15.2), so the mod runs here.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        // Renaming is allowed here, while Forge throws if the name is already set.
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String namespace, String path) {
        return setRegistryName(new ResourceLocation(namespace, path));
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
