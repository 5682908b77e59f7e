// Stand-in for Minecraft 1.15.2's Hand, so the mod runs here.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
