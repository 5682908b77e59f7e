// Stand-in for Minecraft 1.15.2's ArrowEntity, so the mod runs here.
package net.minecraft.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    private static final int field_184555_f = 0;
    private Potion field_184560_g;
    private final Set<EffectInstance> field_184561_h = new HashSet<>();

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) {
        super(type, world);
    }

    public ArrowEntity(World world, LivingEntity shooter) {
        super(EntityType.field_200790_d, shooter, world);
    }

    /**
     * This only stores the effect; Minecraft also updates the arrow's synced colour.
     */
    public void func_184558_a(EffectInstance effect) {
        field_184561_h.add(effect);
    }
}
