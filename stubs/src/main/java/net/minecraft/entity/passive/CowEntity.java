// Stand-in for Minecraft 1.15.2's CowEntity, so the mod runs here.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class CowEntity extends MobEntity {
    public CowEntity(EntityType<? extends CowEntity> type, World world) {
        super(type, world);
    }
}
