// Stand-in for Minecraft 1.15.2's StatisticsManager, so the mod runs here.
package net.minecraft.stats;

public class StatisticsManager {
}
