// Stand-in for Minecraft 1.15.2's NumberNBT (one class for its byte, short, int, long, float and double tags), so the mod runs here.
package net.minecraft.nbt;

public class NumberNBT implements INBT {
    private final byte id;
    private final Number value;

    public NumberNBT(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public Number func_209908_j() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumberNBT && ((NumberNBT) o).id == id && ((NumberNBT) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
