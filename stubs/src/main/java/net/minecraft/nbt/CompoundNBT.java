// Stand-in for Minecraft 1.15.2's CompoundNBT, so the mod runs here.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CompoundNBT implements INBT {
    // Concurrent: here the client's and the server's stack are one object, so a server thread (the
    // scanner's search) may write a tag while the client's screen writes and sends it.
    private final Map<String, INBT> tags = new ConcurrentHashMap<>();

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    /**
     * ConcurrentHashMap throws NullPointerException on a null key or value, whereas vanilla's
     * HashMap stores it.
     */
    public INBT func_218657_a(String key, INBT value) {
        return tags.put(key, value);
    }

    public INBT func_74781_a(String key) {
        return tags.get(key);
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    private Number number(String key) {
        INBT tag = tags.get(key);
        return tag instanceof NumberNBT ? ((NumberNBT) tag).func_209908_j() : 0;
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, new NumberNBT((byte) 1, value));
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, new NumberNBT((byte) 2, value));
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, new NumberNBT((byte) 3, value));
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, new NumberNBT((byte) 4, value));
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, new NumberNBT((byte) 5, value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        INBT tag = tags.get(key);
        return tag instanceof StringNBT ? ((StringNBT) tag).func_150285_a_() : "";
    }

    public CompoundNBT func_74775_l(String key) {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /**
     * The type argument is ignored here; vanilla returns an empty list when the stored list holds
     * another element type.
     */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        return tag instanceof ListNBT ? (ListNBT) tag : new ListNBT();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, value) -> copy.tags.put(key, value.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    /**
     * Prints the map's key=value form; vanilla prints SNBT, such as {key:1b}.
     */
    @Override
    public String toString() {
        return tags.toString();
    }
}
