// Stand-in for Minecraft 1.15.2's ArmorStandEntity, so the mod runs here.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World world) {
        super(type, world);
    }

    public boolean func_181026_s() {
        return false;
    }
}
