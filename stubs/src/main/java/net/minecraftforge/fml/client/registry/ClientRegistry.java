// Stand-in for Forge's ClientRegistry (1.15.2), so the mod runs here.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        KEY_BINDINGS.add(key);
    }

    // The registered key bindings, for the loader's listing.
    public static List<KeyBinding> getKeyBindings() {
        return Collections.unmodifiableList(KEY_BINDINGS);
    }
}
