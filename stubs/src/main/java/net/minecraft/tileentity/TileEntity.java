// Stand-in for Minecraft 1.15.2's TileEntity, so the mod runs here.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class TileEntity implements ICapabilityProvider {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean field_145846_f;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_226984_a_(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos.func_185334_h();
    }

    /**
     * Empty here; the real method marks the chunk as changed and updates comparator output.
     */
    public void func_70296_d() {
    }

    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // With no registry name the id key is left out; the real method throws instead.
        if (type.getRegistryName() != null)
            compound.func_74778_a("id", type.getRegistryName().toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(CompoundNBT compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public CompoundNBT serializeNBT() {
        return func_189515_b(new CompoundNBT());
    }

    public void deserializeNBT(CompoundNBT compound) {
        func_145839_a(compound);
    }

    public void onLoad() {
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Always empty here; Forge's version also returns capabilities from the providers attached
        // to the block entity.
        return LazyOptional.empty();
    }
}
