/*
 * Arrow entity built from another arrow so it can be spawned in that arrow's place. The
 * constructor calls func_82149_j with the source and copies three more values through matching
 * getter and setter calls. A SpectralArrowEntity source becomes an EffectInstance of
 * Effects.field_188423_x lasting 200 ticks. Any other source has two ArrowEntity fields copied by
 * reflection. Every hit runs the inherited handling and then func_70106_y.
 */
package dev.buildtool.finetech.turret;

import dev.buildtool.satako.Functions;

import java.lang.reflect.Field;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class Arrow2 extends ArrowEntity {
    public Arrow2(World worldIn, AbstractArrowEntity arrow) {
        super(EntityType.field_200790_d, worldIn);
        this.func_82149_j(arrow);
        this.func_213317_d(arrow.func_213322_ci());
        this.func_189654_d(arrow.func_189652_ae());
        this.func_70239_b(arrow.func_70242_d());
        if (arrow instanceof SpectralArrowEntity) {
            func_184558_a(new EffectInstance(Effects.field_188423_x, 200));
        } else {
            // copy the potion and the custom effects of the source arrow by reflection
            Field field = Functions.getSecureField(ArrowEntity.class, 1);
            // The type check guards the index-based field lookup: if the field has another type,
            // this arrow keeps its own default value.
            if (field.getType() == Potion.class)
                try {
                    field.set(this, field.get(arrow));
                } catch (IllegalAccessException e) {
                    // If access fails, the stack trace is printed and construction goes on without
                    // that field.
                    e.printStackTrace();
                }
            Field fieldEffects = Functions.getSecureField(ArrowEntity.class, 2);
            if (fieldEffects.getType() == Set.class) {
                try {
                    // field.set stores the same Set reference, so the new arrow and the source
                    // share one effect collection.
                    fieldEffects.set(this, fieldEffects.get(arrow));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void func_184549_a(RayTraceResult raytraceResultIn) {
        super.func_184549_a(raytraceResultIn);
        this.func_70106_y();
    }
}
