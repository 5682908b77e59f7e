/*
 * Serves as the mod's entry point. The constructor sets up the shared statics, the network channel
 * and the event subscribers, and Forge then drives everything else through events. The registry
 * classes fill their static fields during registry events, which Forge fires before the setup
 * events, so commonSetup and clientSetup can read those fields. commonSetup adds ore generation to
 * biomes and builds the shredder recipe list, while the client-only clientSetup binds screens,
 * hotkeys, client packets, renderers and render layers.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.capabilities.Controller;
import dev.buildtool.finetech.disenchanter.DisenchanterScreen;
import dev.buildtool.finetech.events.ClientEvents;
import dev.buildtool.finetech.events.EventHandlers;
import dev.buildtool.finetech.events.Sounds;
import dev.buildtool.finetech.finebag.GuiBag;
import dev.buildtool.finetech.generator.GeneratorScreen;
import dev.buildtool.finetech.launcher.GuiLauncher;
import dev.buildtool.finetech.playeremulator.EmulatorScreen;
import dev.buildtool.finetech.shredder.ShredderRecipe;
import dev.buildtool.finetech.shredder.ShredderScreen;
import dev.buildtool.finetech.strongchest.StrongChestScreen;
import dev.buildtool.finetech.turret.Turret;
import dev.buildtool.finetech.turret.TurretModel;
import dev.buildtool.finetech.turret.TurretRenderer;
import dev.buildtool.finetech.turret.TurretScreen;

import java.util.ArrayList;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FT.ID)
public class FT
{
	public static final String ID   = "fine_technology";
	public static final String NAME = "Fine Technology";
	
	public static Logger LOGGER;
	
	public static FT INSTANCE;
	
	public static SimpleChannel CHANNEL;
	
	/**
	 * This list is filled only in commonSetup, so it stays null until that event has run.
	 */
	public static ArrayList<ShredderRecipe> shredderRecipes;
	
	public FT()
	{
		INSTANCE = this;
		LOGGER = LogManager.getLogger(NAME);
		
		// The channel reports protocol version 1.0, and both acceptance predicates return true, so
		// a peer with any version string is accepted on either side.
		CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ID, "channel1"), () -> "1.0", s -> true, s -> true);
		NetworkPackets.register(CHANNEL);
				
		// Handlers on the mod bus receive lifecycle and registry events, and registering this
		// instance is what lets clientSetup and commonSetup run.
		IEventBus modeventbus = FMLJavaModLoadingContext.get().getModEventBus();
		modeventbus.register(new FineItems());
		modeventbus.register(new Containers());
		modeventbus.register(new FineBlocks());
		modeventbus.register(new Sounds());
		modeventbus.register(new BlockEntities());
		modeventbus.register(new Entities());
		modeventbus.register(new FineEnchantments());
		modeventbus.register(this);
		
		// EventHandlers and Controller go on the general Forge bus instead, so they receive
		// game-time events rather than mod lifecycle ones.
		MinecraftForge.EVENT_BUS.register(new EventHandlers());
		MinecraftForge.EVENT_BUS.register(new Controller());
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void clientSetup(FMLClientSetupEvent clientSetupEvent)
	{
		// Each container type is passed along with a factory that builds its screen from the
		// container, the player inventory and the title. The bag and launcher screens also receive
		// true as a fourth argument.
		ScreenManager.func_216911_a(Containers.FINE_BAG, (container, inventory, title) -> new GuiBag(container, inventory, title, true));
		ScreenManager.func_216911_a(Containers.LAUNCHER, (container, inventory, title) -> new GuiLauncher(container, inventory, title, true));
		ScreenManager.func_216911_a(Containers.STRONG_CHEST, StrongChestScreen::new);
		ScreenManager.func_216911_a(Containers.DISENCHANTER, DisenchanterScreen::new);
		ScreenManager.func_216911_a(Containers.GENERATOR, GeneratorScreen::new);
		ScreenManager.func_216911_a(Containers.TURRET, TurretScreen::new);
		ScreenManager.func_216911_a(Containers.SHREDDER, ShredderScreen::new);
		ScreenManager.func_216911_a(Containers.EMULATOR, EmulatorScreen::new);
		Hotkeys.register();
		MinecraftForge.EVENT_BUS.register(new ClientEvents());
		// Packet setup for the client happens here, separate from the NetworkPackets.register call
		// in the constructor.
		NetworkPackets.clientPackets(CHANNEL);
		RenderingRegistry.registerEntityRenderingHandler(Entities.TURRET, manager -> new TurretRenderer(manager, new TurretModel<Turret>(true), 0f));
		RenderTypeLookup.setRenderLayer(FineBlocks.blueFlame, RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(FineBlocks.darkGlass, RenderType.func_228643_e_());
	}
	
	@SubscribeEvent
	public void commonSetup(FMLCommonSetupEvent commonSetupEvent)
	{
		// Walks every registered biome once. NETHER biomes get netherFineOre replacing netherrack
		// with vein size 5, count 16 and maximum height 100. All other categories except THEEND
		// get fineOre in natural stone with vein size 9, count 10 and maximum height 48, and End
		// biomes get no ore.
		ForgeRegistries.BIOMES.getValues().forEach(biome -> {
			Biome.Category biomeCategory = biome.func_201856_r();
			if(biomeCategory == Biome.Category.NETHER)
				biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_DECORATION, Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NETHERRACK, FineBlocks.netherFineOre.func_176223_P(), 5)).func_227228_a_(Placement.field_215028_n.func_227446_a_(new CountRangeConfig(16, 0, 0, 100))));
			else if(biomeCategory != Biome.Category.THEEND)
				biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES, Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE, FineBlocks.fineOre.func_176223_P(), 9)).func_227228_a_(Placement.field_215028_n.func_227446_a_(new CountRangeConfig(10, 0, 0, 48))));
		});
		// Four recipes each turn one input item into a stack of another item: the first three give
		// six items each, and the last gives two. The list is rebuilt on each common setup and
		// replaces any earlier one.
		shredderRecipes = new ArrayList<ShredderRecipe>(6);
		shredderRecipes.add(new ShredderRecipe(new ItemStack(Items.field_151138_bX), new ItemStack(Items.field_151042_j, 6)));
		shredderRecipes.add(new ShredderRecipe(new ItemStack(Items.field_151136_bY), new ItemStack(Items.field_151043_k, 6)));
		shredderRecipes.add(new ShredderRecipe(new ItemStack(Items.field_151125_bZ), new ItemStack(Items.field_151045_i, 6)));
		shredderRecipes.add(new ShredderRecipe(new ItemStack(Items.field_222013_iM), new ItemStack(Items.field_151042_j, 2)));
	}
}
