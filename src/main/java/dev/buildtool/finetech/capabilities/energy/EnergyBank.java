/*
 * Holds an energy count bounded by a capacity and moves energy in or out at no more than a
 * per-call rate for each direction. receiveEnergy and extractEnergy first clamp the request by the
 * bank's own rate and then by the room or energy left. With simulate set they return the same
 * amount but leave the store unchanged. save writes the four fields under fixed keys.
 */
package dev.buildtool.finetech.capabilities.energy;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * IEnergyStorage with a capacity and separate reception and extraction rates. A rate of 0 turns
 * that direction off.
 */
public class EnergyBank implements IEnergyStorage {
    /**
     * Starts at 0 from every constructor; only setEnergy, receiveEnergy and extractEnergy change
     * it, and setEnergy stores any value as given.
     */
    protected int energy;
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    /**
     * The one capacity value also serves as both rates, so a single call can fill or empty the
     * whole bank.
     */
    public EnergyBank(int capacity) {
        this(capacity, capacity, capacity);
    }

    public EnergyBank(int capacity, int maxTransfer) {
        this(capacity, maxTransfer, maxTransfer);
    }

    public EnergyBank(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    /**
     * Writes the keys that loadEnergy of EnergyCollector and EnergyProvider reads back.
     */
    public void save(CompoundNBT compoundNBT) {
        compoundNBT.func_74768_a("Energy", energy);
        compoundNBT.func_74768_a("Capacity", capacity);
        compoundNBT.func_74768_a("Reception_rate", maxReceive);
        compoundNBT.func_74768_a("Extraction_rate", maxExtract);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (!canReceive())
            return 0;
        // Example: capacity 1000, energy 900, bank rate 320 and a request of 500 give min(100,
        // min(320, 500)) = 100.
        int energyReceived = Math.min(this.capacity - this.energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate)
            this.energy += energyReceived;
        return energyReceived;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (!canExtract())
            return 0;
        // Example: energy 50, bank rate 320 and a request of 100 give min(50, min(320, 100)) = 50.
        int energyExtracted = Math.min(this.energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate)
            this.energy -= energyExtracted;
        return energyExtracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        // A rate of 0 or less makes extractEnergy return 0 before any arithmetic; canReceive does
        // the same for receiveEnergy.
        return maxExtract > 0;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }
}
