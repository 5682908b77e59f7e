// Stand-in for Minecraft 1.15.2's ExperienceOrbEntity, so the mod runs here.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, this sets no random yaw or starting motion.
 */
public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;

    public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
        super(type, world);
    }

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        this(EntityType.field_200752_aq, world);
        func_70107_b(x, y, z);
        field_70530_e = value;
    }
}
