// Stand-in for Minecraft 1.15.2's EnderDragonPartEntity, so the mod runs here.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EnderDragonPartEntity extends Entity {
    public final Entity field_213852_b;

    public EnderDragonPartEntity(EntityType<?> type, World world, Entity dragon) {
        super(type, world);
        this.field_213852_b = dragon;
    }
}
