/*
 * Creates the vein mining enchantment during Forge's enchantment registry event, registers it as
 * fine_technology:vein_mining and keeps it in a static field. The enchantment is uncommon, applies
 * to digging tools and counts only the main hand slot.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.enchantments.Veinmining;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class FineEnchantments
{
	public static Veinmining veinmining;
	
	@SubscribeEvent
	public void registerEnchatments(RegistryEvent.Register<Enchantment> registryEvent)
	{
		IForgeRegistry<Enchantment> registry = registryEvent.getRegistry();
		
		veinmining = new Veinmining(Enchantment.Rarity.UNCOMMON, EnchantmentType.DIGGER, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND});
		veinmining.setRegistryName(FT.ID, "vein_mining");
		registry.register(veinmining);
	}
}
