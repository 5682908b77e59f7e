// Stand-in for Minecraft 1.15.2's Enchantments (the vanilla ones this project and its tests use), so the mod runs here.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_185305_q = register("efficiency", Enchantment.Rarity.COMMON);
    public static final Enchantment field_185307_s = register("unbreaking", Enchantment.Rarity.UNCOMMON);
    public static final Enchantment field_185308_t = register("fortune", Enchantment.Rarity.RARE);
    public static final Enchantment field_185306_r = register("silk_touch", Enchantment.Rarity.VERY_RARE);

    private static Enchantment register(String id, Enchantment.Rarity rarity) {
        // Every one is typed for digging tools in the main hand; in the game unbreaking fits any
        // breakable item in any slot.
        Enchantment enchantment = new Enchantment(rarity, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
        enchantment.setRegistryName("minecraft", id);
        ForgeRegistries.ENCHANTMENTS.register(enchantment);
        return enchantment;
    }
}
