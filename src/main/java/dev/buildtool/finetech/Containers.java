/*
 * Creates and registers the mod's container types during Forge's container type registry event,
 * and keeps each one in a public static field that the client setup later pairs with a screen.
 * Every type comes from IForgeContainerType.create with a container constructor reference, and
 * each is named under the fine_technology namespace.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.disenchanter.DisenchanterContainer;
import dev.buildtool.finetech.finebag.ContainerBag;
import dev.buildtool.finetech.generator.GeneratorContainer;
import dev.buildtool.finetech.launcher.ContainerLauncher;
import dev.buildtool.finetech.playeremulator.EmulatorContainer;
import dev.buildtool.finetech.shredder.ShredderContainer;
import dev.buildtool.finetech.strongchest.StrongChestContainer;
import dev.buildtool.finetech.turret.TurretContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class Containers
{
	public static ContainerType<ContainerBag>         FINE_BAG;
	public static ContainerType<ContainerLauncher>    LAUNCHER;
	public static ContainerType<StrongChestContainer> STRONG_CHEST;
	public static ContainerType<DisenchanterContainer> DISENCHANTER;
	public static ContainerType<GeneratorContainer>   GENERATOR;
	public static ContainerType<TurretContainer>      TURRET;
	public static ContainerType<ShredderContainer>    SHREDDER;
	public static ContainerType<EmulatorContainer>    EMULATOR;
	
	@SubscribeEvent
	public void register(RegistryEvent.Register<ContainerType<?>> registryEvent)
	{
		IForgeRegistry<ContainerType<?>> regisry = registryEvent.getRegistry();
		
		// The fine bag goes through the same three steps as registerContainerType, written out
		// inline here.
		FINE_BAG = IForgeContainerType.create(ContainerBag::new);
		FINE_BAG.setRegistryName("fine_technology", "fine_bag");
		regisry.register(FINE_BAG);
		
		LAUNCHER = registerContainerType(IForgeContainerType.create(ContainerLauncher::new), "launcher", regisry);
		
		STRONG_CHEST = registerContainerType(IForgeContainerType.create(StrongChestContainer::new),"strong_chest", regisry);
		
		DISENCHANTER = registerContainerType(IForgeContainerType.create(DisenchanterContainer::new),"disenchanter", regisry);
		
		GENERATOR = registerContainerType(IForgeContainerType.create(GeneratorContainer::new), "generator", regisry);
		
		TURRET = registerContainerType(IForgeContainerType.create(TurretContainer::new), "turret", regisry);
		
		SHREDDER = registerContainerType(IForgeContainerType.create(ShredderContainer::new), "shredder", regisry);
		
		// The emulator container is registered under the id player_emulator, not emulator, and
		// that is the name the registry sees.
		EMULATOR = registerContainerType(IForgeContainerType.create(EmulatorContainer::new), "player_emulator", regisry);
	}
	
	/**
	 * Sets the registry name and registers the type, then returns the same instance with its exact
	 * generic type C, so the caller can assign it to a typed field without a cast.
	 */
	private <C extends ContainerType<?>> C registerContainerType(C type, String id, IForgeRegistry<ContainerType<?>> forgeRegistry)
	{
		type.setRegistryName("fine_technology", id);
		forgeRegistry.register(type);
		return type;
	}
}
