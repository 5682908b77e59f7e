// Stand-in for Minecraft 1.15.2's IParticleData, so the mod runs here.
package net.minecraft.particles;

public interface IParticleData {
}
