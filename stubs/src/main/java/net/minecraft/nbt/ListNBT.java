// Stand-in for Minecraft 1.15.2's ListNBT, so the mod runs here.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    public CompoundNBT func_150305_b(int index) {
        INBT tag = index < size() ? get(index) : null;
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /**
     * Reads any number tag; vanilla reads only double tags, else 0.
     */
    public double func_150309_d(int index) {
        INBT tag = index < size() ? get(index) : null;
        return tag instanceof NumberNBT ? ((NumberNBT) tag).func_209908_j().doubleValue() : 0;
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this)
            copy.add(tag.func_74737_b());
        return copy;
    }
}
