/*
 * Creates and registers the mod's tile entity types when Forge fires the tile entity type registry
 * event, and stores each one in a public static field for other code to reach. Each type ties a
 * constructor reference to the blocks allowed to host it, so the FineBlocks block fields must
 * already be filled. Forge registers blocks before the other registries, which keeps that order.
 */
package dev.buildtool.finetech;

import com.google.common.collect.Sets;

import dev.buildtool.finetech.accelerator.AcceleratorEntity;
import dev.buildtool.finetech.disenchanter.DisenchanterEntity;
import dev.buildtool.finetech.generator.GeneratorEntity;
import dev.buildtool.finetech.playeremulator.PlayerEmulatorEntity;
import dev.buildtool.finetech.shredder.ShredderEntity;
import dev.buildtool.finetech.strongchest.StrongChestEntity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class BlockEntities
{
	public static TileEntityType<StrongChestEntity>    STRONG_CHEST;
	public static TileEntityType<DisenchanterEntity>   DISENCHANTER;
	public static TileEntityType<GeneratorEntity>      GENERATOR;
	public static TileEntityType<AcceleratorEntity>    ACCELERATOR;
	public static TileEntityType<ShredderEntity>       SHREDDER;
	public static TileEntityType<PlayerEmulatorEntity> PLAYER_EMULATOR;
	
	@SubscribeEvent
	public void register(RegistryEvent.Register<TileEntityType<?>> registryEvent)
	{
		IForgeRegistry<TileEntityType<?>> registry = registryEvent.getRegistry();
		
		// All three strong chest blocks share one tile entity type, so placing any of them creates
		// a StrongChestEntity.
		STRONG_CHEST = register(StrongChestEntity::new, "strong_chest", registry, FineBlocks.strongChestBlock1, FineBlocks.strongChestBlock2, FineBlocks.strongChestBlock3);
		DISENCHANTER = register(DisenchanterEntity::new, "disenchanter", registry, FineBlocks.disenchanterBlock);
		GENERATOR = register(GeneratorEntity::new, "generator", registry, FineBlocks.generatorBlock);
		ACCELERATOR = register(AcceleratorEntity::new, "accelerator", registry, FineBlocks.acceleratorBlock);
		SHREDDER = register(ShredderEntity::new, "shredder", registry, FineBlocks.shredderBlock);
		PLAYER_EMULATOR = register(PlayerEmulatorEntity::new, "player_emulator", registry, FineBlocks.emulatorBlock);
	}
	
	/**
	 * Builds the type from the supplier and the given blocks, names it under the fine_technology
	 * namespace, registers it, and returns it so the caller can keep it in its static field.
	 */
	private static <T extends TileEntity> TileEntityType<T> register(Supplier<T> t, String identifier, IForgeRegistry<TileEntityType<?>> forgeRegistry, Block... blocks)
	{
		TileEntityType<T> tileEntityType = new TileEntityType<>(t, Sets.newHashSet(blocks), null);
		tileEntityType.setRegistryName("fine_technology", identifier);
		forgeRegistry.register(tileEntityType);
		return tileEntityType;
	}
}
