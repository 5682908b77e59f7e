// Stand-in for Minecraft 1.15.2's NearestAttackableTargetGoal, so the mod runs here.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final MobEntity field_75299_d;
    protected final Class<T> field_75307_b;
    private final int chance;
    private final Predicate<LivingEntity> predicate;
    protected LivingEntity field_75309_a;

    /**
     * Ignores checkSight and nearbyOnly, so walls never block a target here.
     */
    public NearestAttackableTargetGoal(MobEntity owner, Class<T> targetClass, int chance, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<LivingEntity> predicate) {
        this.field_75299_d = owner;
        this.field_75307_b = targetClass;
        this.chance = chance;
        this.predicate = predicate;
    }

    private double range() {
        return field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    @Override
    public boolean func_75250_a() {
        if (chance > 0 && field_75299_d.func_70681_au().nextInt(chance) != 0)
            return false;
        // Keeps entities within follow range as a sphere, such as 16 blocks straight up, while
        // Minecraft's box reaches only 4 blocks vertically.
        field_75309_a = field_75299_d.field_70170_p.func_175647_a(field_75307_b, field_75299_d.func_174813_aQ().func_186662_g(range()),
                (T entity) -> entity != field_75299_d && entity.func_70089_S() && field_75299_d.func_70068_e(entity) <= range() * range() && (predicate == null || predicate.test(entity)))
            .stream().min(Comparator.comparingDouble(field_75299_d::func_70068_e)).orElse(null);
        return field_75309_a != null;
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        return target != null && target.func_70089_S() && field_75299_d.func_70068_e(target) <= range() * range();
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
    }
}
