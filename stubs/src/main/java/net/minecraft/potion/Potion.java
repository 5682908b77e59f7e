// Stand-in for Minecraft 1.15.2's Potion, so the mod runs here.
package net.minecraft.potion;

public class Potion {
}
