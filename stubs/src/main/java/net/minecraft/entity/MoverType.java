// Stand-in for Minecraft 1.15.2's MoverType, so the mod runs here.
package net.minecraft.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
