// Stand-in for Minecraft 1.15.2's ITooltipFlag, so the mod runs here.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();
}
