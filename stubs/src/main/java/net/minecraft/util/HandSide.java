// Stand-in for Minecraft 1.15.2's HandSide, so the mod runs here.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT
}
