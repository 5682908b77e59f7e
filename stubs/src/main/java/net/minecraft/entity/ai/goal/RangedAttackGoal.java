// Stand-in for Minecraft 1.15.2's RangedAttackGoal, so the mod runs here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
    private final MobEntity entity;
    private final IRangedAttackMob attacker;
    private final int interval;
    private final float maxDistance;
    private int attackTime = -1;

    /**
     * Ignores move speed and sight, so the mob never approaches its target or checks line of
     * sight, unlike Minecraft.
     */
    public RangedAttackGoal(IRangedAttackMob attacker, double moveSpeed, int interval, float maxDistance) {
        this.attacker = attacker;
        this.entity = (MobEntity) attacker;
        this.interval = interval;
        this.maxDistance = maxDistance;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = entity.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75251_c() {
        attackTime = -1;
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = entity.func_70638_az();
        double distance = Math.sqrt(entity.func_70068_e(target));
        if (--attackTime == 0) {
            if (distance <= maxDistance)
                attacker.func_82196_d(target, Math.max(0.1f, Math.min(1, (float) distance / maxDistance)));
            attackTime = interval;
        } else if (attackTime < 0)
            attackTime = interval;
    }
}
