// Stand-in for Minecraft 1.15.2's MobEntity (runs its goal selectors every tick), so the mod runs here.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Runs the target selector before the goal selector on each server tick, after the living tick;
 * goals share the attack target field.
 */
public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.field_72995_K)
            func_184651_r();
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16);
    }

    @Nullable
    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable LivingEntity target) {
        attackTarget = target;
    }

    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    public boolean func_184230_a(PlayerEntity player, Hand hand) {
        return func_184645_a(player, hand);
    }

    protected boolean func_184645_a(PlayerEntity player, Hand hand) {
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            field_70715_bh.tick();
            field_70714_bg.tick();
        }
    }
}
