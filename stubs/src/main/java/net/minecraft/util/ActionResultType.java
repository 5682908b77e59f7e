// Stand-in for Minecraft 1.15.2's ActionResultType, so the mod runs here.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL
}
