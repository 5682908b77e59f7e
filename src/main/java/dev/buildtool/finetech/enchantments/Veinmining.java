/*
 * Declares an enchantment whose constructor only forwards rarity, applicable item type and
 * equipment slots to the base enchantment.
 */
package dev.buildtool.finetech.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class Veinmining extends Enchantment {

    public Veinmining(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        super(rarityIn, typeIn, slots);
    }
}
