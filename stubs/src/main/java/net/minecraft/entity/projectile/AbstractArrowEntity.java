// Stand-in for Minecraft 1.15.2's AbstractArrowEntity, so the mod runs here.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity implements IProjectile {
    private double damage = 2;
    private Entity shooter;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, world);
        this.shooter = shooter;
        func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1, shooter.func_226281_cx_());
    }

    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    public double func_70242_d() {
        return damage;
    }

    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        shootFrom(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy);
    }

    /**
     * This is empty, so hits do nothing, unlike Minecraft, which damages the entity or sticks the
     * arrow in the block.
     */
    protected void func_184549_a(RayTraceResult result) {
    }
}
