// Stand-in for Minecraft 1.15.2's IProjectile (with the aiming arrows and thrown potions share), so the mod runs here.
package net.minecraft.entity;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * Turns an aim into motion and yaw, with inaccuracy ignored, so unlike Minecraft there is no
 * random spread.
 */
public interface IProjectile {
    default void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Entity self = (Entity) this;
        Vec3d motion = new Vec3d(x, y, z).func_72432_b().func_186678_a(velocity);
        self.func_213317_d(motion);
        self.field_70177_z = (float) (MathHelper.func_76128_c(Math.atan2(motion.field_72450_a, motion.field_72449_c) * 180 / Math.PI));
    }

    default void shootFrom(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float rad = 0.017453292f;
        float x = -MathHelper.func_76126_a(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        float y = -MathHelper.func_76126_a((pitch + pitchOffset) * rad);
        float z = MathHelper.func_76134_b(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        func_70186_c(x, y, z, velocity, inaccuracy);
    }
}
