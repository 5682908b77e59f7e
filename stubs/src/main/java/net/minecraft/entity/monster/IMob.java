// Stand-in for Minecraft 1.15.2's IMob, so the mod runs here.
package net.minecraft.entity.monster;

public interface IMob {
}
