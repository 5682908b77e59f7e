// Stand-in for Minecraft 1.15.2's PotionEntity, so the mod runs here.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends Entity implements IProjectile {
    private ItemStack item = ItemStack.field_190927_a;

    public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
        super(type, world);
    }

    /**
     * Unlike Minecraft, no record of the thrower is kept.
     */
    public PotionEntity(World world, LivingEntity thrower) {
        this(EntityType.field_200754_as, world);
        func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1, thrower.func_226281_cx_());
    }

    public void func_184541_a(ItemStack stack) {
        item = stack.func_77946_l();
    }

    public ItemStack func_184543_l() {
        return item;
    }

    public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        shootFrom(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy);
    }
}
