// Stand-in for Minecraft 1.15.2's IRangedAttackMob, so the mod runs here.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void func_82196_d(LivingEntity target, float distanceFactor);
}
