/*
 * Creates, configures and registers the mod's blocks and then their block items, keeping each
 * block in a public static field used by the tile entity types, world generation and client setup.
 * registerBlocks must run before registeritems because each item wraps a block read from those
 * fields, and Forge fires the block registry event before the item one. Every block item joins the
 * blocks item group below and takes its block's registry name.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.accelerator.AcceleratorBlock;
import dev.buildtool.finetech.blocks.DarkGlass;
import dev.buildtool.finetech.disenchanter.DisenchanterBlock;
import dev.buildtool.finetech.generator.GeneratorBlock;
import dev.buildtool.finetech.igniter.BlueFlame;
import dev.buildtool.finetech.playeremulator.PlayerEmulatorBlock;
import dev.buildtool.finetech.shredder.ShredderBlock;
import dev.buildtool.finetech.strongchest.StrongChestBlock;
import dev.buildtool.satako.Functions;

import net.minecraft.block.Block;
import net.minecraft.block.OreBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@SuppressWarnings("deprecation")
public class FineBlocks
{
	public static BlueFlame		 blueFlame;
	public static OreBlock 		 fineOre;
	public static OreBlock 		 netherFineOre;
	public static StrongChestBlock strongChestBlock1;
	public static StrongChestBlock strongChestBlock2;
	public static StrongChestBlock strongChestBlock3;
	public static DisenchanterBlock disenchanterBlock;
	public static GeneratorBlock    generatorBlock;
	public static AcceleratorBlock  acceleratorBlock;
	public static Block				fineBlock;
	public static Block				warningBlock;
	public static Block				darkGlass;
	public static ShredderBlock		shredderBlock;
	public static PlayerEmulatorBlock emulatorBlock;
	
	/**
	 * Each FineBlocks instance gets one item group. Its icon method returns a stack of fineOre,
	 * which is read only when the method runs, so the ore block must be registered by then.
	 */
	ItemGroup blocks = new ItemGroup("fine_technology blocks")
	{
		@SuppressWarnings("deprecation")
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(FineBlocks.fineOre);
		}
	};
	
	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> registryEvent)
	{
		IForgeRegistry<Block> registry = registryEvent.getRegistry();
		
		// Blue fire is left out of registeritems, so it gets no block item here.
		blueFlame = registerBlock(new BlueFlame(Block.Properties.func_200949_a(Material.field_151581_o, MaterialColor.field_151674_s).func_200942_a().func_200944_c().func_200943_b(0.0F).func_200951_a(15).func_200947_a(SoundType.field_185854_g).func_222380_e().func_226896_b_()), "blue_fire", registry);
		fineOre = registerBlock(new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 5.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)), "fine_ore", registry);
		netherFineOre = registerBlock(new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 5.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)), "fine_ore_nether", registry);		
		// The three strong chest blocks differ only in their second constructor argument (0, 1 and
		// 2), and each one has its own registry id.
		strongChestBlock1 = registerBlock(new StrongChestBlock(defaultProperties(), 0), "strong_chest1", registry);
		strongChestBlock2 = registerBlock(new StrongChestBlock(defaultProperties(), 1), "strong_chest2", registry);
		strongChestBlock3 = registerBlock(new StrongChestBlock(defaultProperties(), 2), "strong_chest3", registry);
		disenchanterBlock = registerBlock(new DisenchanterBlock(defaultProperties()), "disenchanter", registry);
		generatorBlock = registerBlock(new GeneratorBlock(defaultProperties()), "generator", registry);
		acceleratorBlock = registerBlock(new AcceleratorBlock(defaultProperties()), "accelerator", registry);
		fineBlock = registerBlock(new Block(defaultProperties()), "fine_block", registry);
		shredderBlock = registerBlock(new ShredderBlock(defaultProperties()), "shredder", registry);
		warningBlock = registerBlock(new Block(defaultProperties()), "warning_block", registry);
		emulatorBlock = registerBlock(new PlayerEmulatorBlock(defaultProperties()), "player_emulator", registry);
		// darkGlass starts from the shared defaults and chains one more setting, the same call
		// that is also used on blue fire.
		darkGlass = registerBlock(new DarkGlass(defaultProperties().func_226896_b_()), "dark_glass", registry);
	}
	
	/**
	 * Holds the shared settings for the machine and decorative blocks: pickaxe as harvest tool,
	 * plus fixed material and strength values. Each call builds a new Properties, so any extra
	 * settings a caller chains stay on that block alone.
	 */
	private Block.Properties defaultProperties()
	{
		return Block.Properties.func_200945_a(Material.field_151571_B).harvestTool(ToolType.PICKAXE).func_200948_a(0.3f, 21.366667f);
	}
	
	/**
	 * Item settings that only place the item in the blocks group, used for the ores, the fine
	 * block and dark glass.
	 */
	private Item.Properties itemProperties()
	{
		return new Item.Properties().func_200916_a(blocks);
	}
	
	/**
	 * Uses the same group as itemProperties, with 16 passed to one further setter, and is used for
	 * the chests, the machines and the warning block.
	 */
	private Item.Properties size16()
	{
		return new Item.Properties().func_200916_a(blocks).func_200917_a(16);
	}
	
	@SubscribeEvent
	public void registeritems(RegistryEvent.Register<Item> registryEvent)
	{
		IForgeRegistry<Item> forgeRegistry = registryEvent.getRegistry();
		
		registerBlockItem(fineOre, itemProperties(), forgeRegistry);
		registerBlockItem(netherFineOre, itemProperties(), forgeRegistry);
		registerBlockItem(strongChestBlock1, size16(), forgeRegistry);
		registerBlockItem(strongChestBlock2, size16(), forgeRegistry);
		registerBlockItem(strongChestBlock3, size16(), forgeRegistry);
		registerBlockItem(disenchanterBlock, size16(), forgeRegistry);
		registerBlockItem(generatorBlock, size16(), forgeRegistry);
		registerBlockItem(acceleratorBlock, size16(), forgeRegistry);
		registerBlockItem(fineBlock, itemProperties(), forgeRegistry);
		registerBlockItem(shredderBlock, size16(), forgeRegistry);
		registerBlockItem(warningBlock, size16(), forgeRegistry);
		registerBlockItem(emulatorBlock, size16(), forgeRegistry);
		registerBlockItem(darkGlass, itemProperties(), forgeRegistry);
	}
	
	/**
	 * Delegates to Functions.registerBlock with the mod id and a null final argument, then casts
	 * the result back to T so each static field keeps its exact block class. The unchecked cast
	 * holds as long as that call returns the block it was given.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Block> T registerBlock(T block, String identifier, IForgeRegistry<Block> forgeRegistry)
	{
		return (T) Functions.registerBlock(block, FT.ID, identifier, forgeRegistry, null);
	}
	
	private void registerBlockItem(Block block, Item.Properties itemProperties, IForgeRegistry<Item> forgeRegistry)
	{
		// Giving the item its block's registry name puts both under one shared id.
		BlockItem itemBlock = (BlockItem) new BlockItem(block, itemProperties).setRegistryName(block.getRegistryName());
		forgeRegistry.register(itemBlock);
	}
}
