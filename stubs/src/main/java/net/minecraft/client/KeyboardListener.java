// Stand-in for Minecraft 1.15.2's KeyboardListener, so the mod runs here.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;

public class KeyboardListener {
    private final Minecraft minecraft;
    public boolean repeatEvents;

    public KeyboardListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void func_197967_a(boolean repeatEvents) {
        this.repeatEvents = repeatEvents;
    }

    // A key event from the window: with no screen open a press counts for the bindings of that
    // key; then Forge's KeyInputEvent is posted.
    public void func_197961_a(long windowPointer, int key, int scanCode, int action, int modifiers) {
        if (action == GLFW.GLFW_PRESS && minecraft.field_71462_r == null)
            KeyBinding.onTick(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, scanCode, action, modifiers));
    }
}
