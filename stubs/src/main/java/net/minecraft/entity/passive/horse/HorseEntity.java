// Stand-in for Minecraft 1.15.2's HorseEntity, so the mod runs here.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class HorseEntity extends MobEntity {
    public HorseEntity(EntityType<? extends HorseEntity> type, World world) {
        super(type, world);
    }
}
