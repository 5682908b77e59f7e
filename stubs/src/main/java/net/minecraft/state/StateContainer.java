// Stand-in for Minecraft 1.15.2's StateContainer, so the mod runs here.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final List<S> states;

    private StateContainer(List<S> states) {
        this.states = states;
    }

    public S func_177621_b() {
        return states.get(0);
    }

    public List<S> func_177619_a() {
        return Collections.unmodifiableList(states);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<IProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Repeats are accepted here; vanilla's builder throws on a repeated property name.
         */
        public Builder<O, S> func_206894_a(IProperty<?>... added) {
            Collections.addAll(properties, added);
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory, Map<Map<IProperty<?>, Comparable<?>>, S> table) {
            List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new LinkedHashMap<>());
            // Properties combine in the order added, with the last varying fastest; vanilla orders
            // them by name.
            for (IProperty<?> property : properties) {
                List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<IProperty<?>, Comparable<?>> values : combinations)
                    for (Comparable<?> value : property.func_177700_c()) {
                        Map<IProperty<?>, Comparable<?>> extended = new LinkedHashMap<>(values);
                        extended.put(property, value);
                        next.add(extended);
                    }
                combinations = next;
            }
            List<S> states = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> values : combinations) {
                S state = factory.apply(owner, values);
                table.put(new HashMap<>(values), state);
                states.add(state);
            }
            return new StateContainer<>(states);
        }
    }
}
