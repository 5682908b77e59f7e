// Stand-in for Minecraft 1.15.2's AttributeModifier, so the mod runs here.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
    private final double amount;

    public AttributeModifier(String name, double amount) {
        this.amount = amount;
    }

    public double func_111164_d() {
        return amount;
    }
}
