// Stand-in for Minecraft 1.15.2's AbstractAttributeMap, so the mod runs here.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

    /**
     * A repeat call returns the existing instance, where Minecraft throws instead.
     */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        return instances.computeIfAbsent(attribute, IAttributeInstance::new);
    }

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute);
    }
}
