// Stand-in for Minecraft 1.15.2's BasicParticleType, so the mod runs here.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
}
