// Stand-in for Minecraft 1.15.2's ItemEntity, so the mod runs here.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        item = stack;
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_174868_q() {
        pickupDelay = 10;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return item.func_200301_q();
    }

    /**
     * Minecraft's item tick also moves, merges and ages the item, and never counts down a delay of
     * 32767.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0)
            pickupDelay--;
    }

    /**
     * There is no owner check or pickup statistics, unlike Minecraft.
     */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this)))
            return;
        if (item.func_190926_b() || player.field_71071_by.func_70441_a(item))
            func_70106_y();
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_218657_a("Item", item.func_77955_b(new CompoundNBT()));
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        item = ItemStack.func_199557_a(compound.func_74775_l("Item"));
    }
}
