// Stand-in for Minecraft 1.15.2's IAttributeInstance (one class, holding a base value), so the mod runs here.
package net.minecraft.entity.ai.attributes;

public class IAttributeInstance {
    private double baseValue;

    public IAttributeInstance(IAttribute attribute) {
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double value) {
        baseValue = value;
    }

    public double func_111126_e() {
        return baseValue;
    }
}
