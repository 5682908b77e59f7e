// Stand-in for Minecraft 1.15.2's ParticleTypes (particles are accepted and not drawn), so the mod runs here.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197594_E = new BasicParticleType();
    public static final BasicParticleType field_197601_L = new BasicParticleType();
    public static final BasicParticleType field_197615_h = new BasicParticleType();
}
