/*
 * Block entity that, while its block is ACTIVE, spends stored energy to speed up the block next to
 * it each tick. A tickable neighbour other than an accelerator or generator gets extra tick calls,
 * one per energy unit the collector can give. Any other non-air block instead gets random ticks at
 * twice the price, on the server only. The energy store is exposed on every side through the
 * energy capability. Its stored amount is pushed to clients whenever it changes so the screen can
 * show it.
 */
package dev.buildtool.finetech.accelerator;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.capabilities.energy.EnergyCollector;
import dev.buildtool.finetech.generator.GeneratorEntity;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.Methods;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;

public class AcceleratorEntity extends BlockEntity2 implements ITickableTileEntity {
    public int prevEnergy;
    /**
     * AcceleratorScreen also changes this directly on the client, keeping it between 0 and 5; at 0
     * every energy request below is 0, so nothing is boosted.
     */
    public short boostStrength = 1;
    final String LEVEL = "Level";
    public EnergyCollector collector = new EnergyCollector(12800, 50);
    private LazyOptional<EnergyCollector> lazyOptional = LazyOptional.of(() -> collector);
    final static int ENERGY_COST = 10;

    public AcceleratorEntity() {
        super(BlockEntities.ACCELERATOR);
    }

    @Override
    public void func_73660_a() {
        BlockState blockState = field_145850_b.func_180495_p(field_174879_c);
        if (blockState.func_177229_b(AcceleratorBlock.ACTIVE)) {
            Direction direction = blockState.func_177229_b(AcceleratorBlock.field_176387_N).func_176734_d();
            TileEntity sideTile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(direction));
            if (sideTile instanceof ITickableTileEntity && !(sideTile instanceof AcceleratorEntity) && !(sideTile instanceof GeneratorEntity)) {
                // The request is boostStrength times 10: at strength 3 the neighbour gets up to 30
                // extra tick calls this tick, or only 12 if just 12 units can be extracted.
                if (collector.extractEnergy(boostStrength * ENERGY_COST, true) > 0) {
                    int extracted = collector.extractEnergy(boostStrength * ENERGY_COST, true);
                    for (int i = 0; i < extracted; i++) {
                        ((ITickableTileEntity) sideTile).func_73660_a();
                    }
                    // The extra ticks run on both sides, but only the server drains energy; the
                    // client copy changes through the block update sent below.
                    if (!field_145850_b.field_72995_K)
                        collector.extractEnergy(extracted, false);
                }
            } else {
                BlockState blockState1 = field_145850_b.func_180495_p(field_174879_c.func_177972_a(direction));
                if (!blockState1.isAir(field_145850_b, field_174879_c.func_177972_a(direction))) {
                    // This branch also catches an accelerator or generator in front, which then
                    // gets random ticks; strength 2 asks for 40 units and calls the random tick up
                    // to 40 times.
                    if (collector.extractEnergy(boostStrength * ENERGY_COST * 2, true) > 0 && !field_145850_b.field_72995_K) {
                        int extracted = collector.extractEnergy(boostStrength * ENERGY_COST * 2, false);
                        for (int i = 0; i < extracted; i++) {
                            blockState1.func_227033_a_((ServerWorld) field_145850_b, field_174879_c.func_177972_a(direction), field_145850_b.field_73012_v);
                        }
                    }
                }
            }
        }
        // prevEnergy starts at 0 and is not saved, so after creation or loading the first server
        // tick with nonzero energy sends an update.
        if (!field_145850_b.field_72995_K && prevEnergy != collector.getEnergyStored()) {
            prevEnergy = collector.getEnergyStored();
            Methods.sendBlockUpdate((ServerWorld) field_145850_b, field_174879_c);
        }
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        boostStrength = compound.func_74765_d(LEVEL);
        // A missing "Level" key loads as strength 1; a saved 0 stays 0.
        if (!compound.func_74764_b(LEVEL))
            boostStrength = 1;
        // Replaces the collector with one read from the same compound that func_189515_b fills,
        // alongside the LEVEL short.
        this.collector = EnergyCollector.loadEnergy(compound);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74777_a(LEVEL, boostStrength);
        collector.save(compound);
        return super.func_189515_b(compound);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == CapabilityEnergy.ENERGY) {
            return lazyOptional.cast();
        }
        return super.getCapability(cap, side);
    }
}
