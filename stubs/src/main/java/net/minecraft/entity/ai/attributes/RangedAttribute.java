// Stand-in for Minecraft 1.15.2's RangedAttribute, so the mod runs here.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    /**
     * Drops min and max, so no value is clamped.
     */
    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String func_111108_a() {
        return name;
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
