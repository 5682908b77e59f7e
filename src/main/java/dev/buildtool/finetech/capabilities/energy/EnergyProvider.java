/*
 * Energy store whose canReceive reports false, yet whose receiveEnergy still fills it, so only
 * code that holds the object adds energy. loadEnergy mirrors EnergyCollector's NBT loading.
 */
package dev.buildtool.finetech.capabilities.energy;

import net.minecraft.nbt.CompoundNBT;

/**
 * IEnergyStorage that can be only drained without external source.
 *
 * @see EnergyBank
 */
public class EnergyProvider extends EnergyBank {

    public EnergyProvider(int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
    }

    protected EnergyProvider() {
        super(0);
    }

    /**
     * Reads the same four keys as EnergyCollector; a missing key reads as 0. Capacity and rates
     * are set before setEnergy is called.
     */
    public static EnergyProvider loadEnergy(CompoundNBT compoundNBT) {
        int storedenergy = compoundNBT.func_74762_e("Energy");
        int maxenergy = compoundNBT.func_74762_e("Capacity");
        int maxrec = compoundNBT.func_74762_e("Reception_rate");
        int maxextract = compoundNBT.func_74762_e("Extraction_rate");
        EnergyProvider energyProvider = new EnergyProvider();
        energyProvider.maxExtract = maxextract;
        energyProvider.maxReceive = maxrec;
        energyProvider.capacity = maxenergy;
        energyProvider.setEnergy(storedenergy);
        return energyProvider;
    }

    @Override
    public boolean canReceive() {
        return false;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Fills up to the free space, the rate or the request, whichever is smallest. For example,
        // capacity 1000, energy 950, rate 100 and a request of 200 give min(50, 100) = 50.
        int energyReceived = Math.min(this.capacity - this.energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate)
            this.energy += energyReceived;
        return energyReceived;
    }

}
