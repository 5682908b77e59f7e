// Stand-in for Minecraft 1.15.2's Property, so the mod runs here.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

/**
 * Equality is identity here; vanilla compares class and name.
 */
public class Property<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Collection<T> func_177700_c() {
        return values;
    }
}
