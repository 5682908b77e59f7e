/*
 * When Forge fires the entity type registry event, names the TURRET entity type
 * fine_technology:turret and adds it to the registry, using whatever instance the static field
 * holds at that moment.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.turret.Turret;

import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class Entities
{
	public static EntityType<Turret> TURRET;
	
	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> registryEvent)
	{
		IForgeRegistry<EntityType<?>> registry = registryEvent.getRegistry();
		
		TURRET.setRegistryName("fine_technology", "turret");
		registry.register(TURRET);
	}
}
