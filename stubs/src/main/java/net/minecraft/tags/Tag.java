// Stand-in for Minecraft 1.15.2's Tag, so the mod runs here: the entries the loader put in.
package net.minecraft.tags;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Tag<T> {
    private final Set<T> values = new CopyOnWriteArraySet<>();

    public boolean func_199685_a_(T value) {
        return values.contains(value);
    }

    public void add(T value) {
        values.add(value);
    }
}
