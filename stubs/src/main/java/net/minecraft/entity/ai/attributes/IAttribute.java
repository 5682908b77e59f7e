// Stand-in for Minecraft 1.15.2's IAttribute, so the mod runs here.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();
}
