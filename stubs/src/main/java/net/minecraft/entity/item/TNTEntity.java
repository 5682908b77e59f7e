// Stand-in for Minecraft 1.15.2's TNTEntity, so the mod runs here.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class TNTEntity extends Entity {
    private int fuse = 80;

    public TNTEntity(EntityType<? extends TNTEntity> type, World world) {
        super(type, world);
    }

    /**
     * The igniter is ignored; Minecraft records it and adds a small random motion.
     */
    public TNTEntity(World world, double x, double y, double z, LivingEntity igniter) {
        this(EntityType.field_200715_aa, world);
        func_70107_b(x, y, z);
    }

    public void func_184534_a(int fuse) {
        this.fuse = fuse;
    }

    public int func_184536_l() {
        return fuse;
    }
}
