// Stand-in for Minecraft 1.15.2's EnchantmentType, so the mod runs here.
package net.minecraft.enchantment;

public enum EnchantmentType {
    ALL, ARMOR, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW, CROSSBOW
}
