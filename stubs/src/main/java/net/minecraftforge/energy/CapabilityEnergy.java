// Stand-in for Forge's CapabilityEnergy (1.15.2), so the mod runs here.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>();
}
