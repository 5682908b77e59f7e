/*
 * Creates six key bindings on numeric keypad keys 0 to 5 under the category "Fine Technology", and
 * publishes each in a static field for other client code to read. register must run before any of
 * those fields are read, since they stay null until then.
 */
package dev.buildtool.finetech;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.lwjgl.glfw.GLFW;

public class Hotkeys
{
    public static KeyBinding OPEN_LAUNCHER;
    public static KeyBinding SET_ARROWS;
    public static KeyBinding SET_POTIONS;
    public static KeyBinding SET_TNT;
    public static KeyBinding SET_SPECTRAL_ARROWS;
    public static KeyBinding SET_TIPPED_ARROWS;


    public static void register() {
        OPEN_LAUNCHER = registerKeyBinding("open.launcher.ui", GLFW.GLFW_KEY_KP_0);
        SET_ARROWS = registerKeyBinding("select.arrows", GLFW.GLFW_KEY_KP_1);
        SET_POTIONS = registerKeyBinding("select.potions", GLFW.GLFW_KEY_KP_2);
        SET_TNT = registerKeyBinding("select.tnt", GLFW.GLFW_KEY_KP_3);
        SET_SPECTRAL_ARROWS = registerKeyBinding("select.spectral.arrows", GLFW.GLFW_KEY_KP_4);
        SET_TIPPED_ARROWS = registerKeyBinding("select.tipped.arrows", GLFW.GLFW_KEY_KP_5);
    }

    private static KeyBinding registerKeyBinding(String trKey, int code) {
        // The description is Tools.translated applied to trKey, and code is the default key; for
        // example, "select.tnt" starts on GLFW_KEY_KP_3.
        KeyBinding keyBinding = new KeyBinding(Tools.translated(trKey), code, "Fine Technology");
        ClientRegistry.registerKeyBinding(keyBinding);
        return keyBinding;
    }
}
