/*
 * Base class for mob entities that hold no equipment. The equipment list is always empty, a read
 * of any slot returns ItemStack.field_190927_a, and writes to any slot are dropped. Subclasses
 * pass their type and world through the protected constructor.
 */
package dev.buildtool.finetech;

import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.world.World;

public abstract class InanimateEntity extends MobEntity
{
    protected InanimateEntity(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override public Iterable<ItemStack> func_184193_aE() {return Collections.emptyList();}

    @Override public ItemStack func_184582_a(EquipmentSlotType slotIn) {return ItemStack.field_190927_a;}

    @Override public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {}

    @Override public HandSide func_184591_cq() {return HandSide.RIGHT;}

    @Override public boolean func_203003_aK() {return false;}

    @Override public boolean func_70075_an() {return false;}

    @Override public boolean func_180431_b(DamageSource source) {
        // Returns true for every damage source except DamageSource.field_76380_i, which is
        // compared by identity.
        return source != DamageSource.field_76380_i;
    }

    /**
     * Returns false whatever distance is passed.
     */
    @Override public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }
}
