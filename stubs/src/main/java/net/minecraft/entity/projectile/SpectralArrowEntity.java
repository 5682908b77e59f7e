// Stand-in for Minecraft 1.15.2's SpectralArrowEntity, so the mod runs here.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * A hit gives the target no glowing effect in this stub, unlike Minecraft's spectral arrow.
 */
public class SpectralArrowEntity extends AbstractArrowEntity {
    public SpectralArrowEntity(EntityType<? extends SpectralArrowEntity> type, World world) {
        super(type, world);
    }

    public SpectralArrowEntity(World world, LivingEntity shooter) {
        super(EntityType.field_200740_af, shooter, world);
    }
}
