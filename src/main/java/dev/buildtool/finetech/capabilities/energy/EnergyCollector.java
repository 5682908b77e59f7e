/*
 * Energy store whose canExtract reports false, yet whose extractEnergy still drains it, so only
 * code that holds the object calls extraction. loadEnergy rebuilds one from NBT through the
 * zero-capacity constructor.
 */
package dev.buildtool.finetech.capabilities.energy;

import net.minecraft.nbt.CompoundNBT;

/**
 * IEnergyStorage that can be only filled without external source.
 *
 * @see EnergyBank
 */
public class EnergyCollector extends EnergyBank {

    public EnergyCollector(int capacity, int maxTransfer) {
        super(capacity, maxTransfer);
    }


    protected EnergyCollector() {
        super(0);
    }

    /**
     * Reads four int keys; a missing key reads as 0. Rates and capacity are assigned first, and
     * only then is setEnergy called with the stored amount.
     */
    public static EnergyCollector loadEnergy(CompoundNBT compoundNBT) {
        int storedenergy = compoundNBT.func_74762_e("Energy");
        int maxenergy = compoundNBT.func_74762_e("Capacity");
        int maxrec = compoundNBT.func_74762_e("Reception_rate");
        int maxextract = compoundNBT.func_74762_e("Extraction_rate");
        EnergyCollector energyCollector = new EnergyCollector();
        energyCollector.maxExtract = maxextract;
        energyCollector.maxReceive = maxrec;
        energyCollector.capacity = maxenergy;
        energyCollector.setEnergy(storedenergy);
        return energyCollector;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    /**
     * @return internally extracted energy
     */
    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Takes the smallest of stored energy, the per-call rate and the request. For example,
        // energy 500, rate 160 and a request of 1000 give 160.
        int energyExtracted = Math.min(this.energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate)
            this.energy -= energyExtracted;
        return energyExtracted;
    }

}
