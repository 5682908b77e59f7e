// Stand-in for Minecraft 1.15.2's KeyBinding, so the mod runs here.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    // One press of the key (a GLFW key code) for every binding on it.
    public static void onTick(int keyCode) {
        for (KeyBinding binding : ALL)
            if (binding.keyCode == keyCode)
                binding.pressTime++;
    }

    // True once per press not yet consumed.
    public boolean func_151468_f() {
        if (pressTime == 0)
            return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return description;
    }
}
