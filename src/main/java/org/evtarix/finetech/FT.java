/*
 * Acts as the mod's entry object. Its constructor wires registry handlers and setup listeners onto
 * the mod event bus, and gameplay handlers onto the Forge game bus. Common setup then adds ore
 * generation to biomes, and client setup binds container types to screens. Static fields hold the
 * mod identifiers, texture locations, feature flags and item references that other classes read,
 * and log() appends text to a private log file opened by the constructor. When a server starts,
 * two per-world teleport files are created or read, and a certificate fingerprint violation ends
 * the process.
 */
package org.evtarix.finetech;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.Containers;
import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.Hotkeys;
import dev.buildtool.finetech.capabilities.Controller;
import dev.buildtool.finetech.events.ClientEvents;
import dev.buildtool.finetech.events.EventHandlers;
import dev.buildtool.finetech.events.Sounds;
import dev.buildtool.finetech.finebag.ContainerBag;
import dev.buildtool.finetech.finebag.GuiBag;
import dev.buildtool.finetech.launcher.ContainerLauncher;
import dev.buildtool.finetech.launcher.GuiLauncher;
import dev.buildtool.finetech.strongchest.StrongChestScreen;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fine Technology mod.
 */
@Deprecated
public class FT {
    /**
     * Assigned in the constructor, so it is null until the mod instance has been built.
     */
    public static Logger LOGGER;
    /**
     * Namespace used to build BROWN_SLOT; MISCELLANEOUS_TEXTURES repeats the same literal instead
     * of referencing this constant, so the two stay in step only by hand.
     */
    public static final String ID = "fine_technology";
    public static final String REFINED_STORAGE_ID = "refinedstorage";
    public static final String NAME = "Fine Technology";
    public static FT INSTANCE;

    public static Item fineTool,portableRemoteController, launcher, linkProvider, drainer,
            trader, locator, filter,  blockSplitter,bagasse,gelatine,
            fineBag,igniter,blockManipulator;
    public static boolean boostBlocksWithoutEntity, drainerNotification;

    public static boolean MCMultipart ,generateOresInTheNether,
            tileBoosterEnabled, enableSearchBar ;

    public static boolean ChiselsAndBits;
    public static boolean panelsEnabled;
    public static boolean addEndermanSpawner;
    public static int breakerSoundMode;
    public static int maximumLinks;
    static final String GENERAL = "General", REFLECTION = "Reflection";

    public static boolean emergencyOff ;
    public static boolean enableUnderwaterChests;
    public static boolean transportersUpdateActivators;

    public static final ResourceLocation BROWN_SLOT = new ResourceLocation(ID, "textures/gui/brown_slot.png");

    /**
     * Opened by the constructor; it stays null if the file cannot be created, which is why log()
     * checks it before writing.
     */
    private static PrintStream log;


    public static Class MultipartHelper, TileMultipart, TileNode;
    public static Method createTileFromNBT;
    public static boolean Multipart;
    public static boolean playTransporterSound;
    public static boolean JEI;
    public static  boolean DLDUngeons;
    public static boolean blacklistSpawnersFromJei;//blacklists spawners from jei
    public static boolean RefinedStorage;
    public static boolean RFineTechnologyools;

    public static final ResourceLocation MISCELLANEOUS_TEXTURES = new ResourceLocation("fine_technology", "textures/other.png");


    public static int multiminelimit;

    public static Method toggleOverlay, isOverlayEnabled;
    public static Item dimensionShard, logic_circuit;


    /**
     * Set only by serverstarting to paths inside the current world's save folder, so both are null
     * until a server has started.
     */
    private Path posFile, dimenFile;

    /**
     * Sets INSTANCE and LOGGER first so the handlers constructed below can already use them. The
     * log file is opened relative to the working directory, and a failure there only prints a
     * stack trace, leaving log null.
     */
    public FT() {
        INSTANCE = this;
        LOGGER = LogManager.getLogger(NAME);
        try {
            log = new PrintStream(new File(NAME + ".log"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Registry and setup handlers go on the mod event bus, while EventHandlers and Controller
        // go on the Forge game bus, which carries in-game events.
        IEventBus modeventbus = FMLJavaModLoadingContext.get().getModEventBus();
        modeventbus.register(new FineItems());
        modeventbus.register(new Containers());
        modeventbus.register(new FineBlocks());
        modeventbus.register(new Sounds());
        modeventbus.register(new BlockEntities());
        modeventbus.addListener(this::commonSetup);
        modeventbus.addListener(this::clientSetup);
        MinecraftForge.EVENT_BUS.register(new EventHandlers());
        MinecraftForge.EVENT_BUS.register(new Controller());
    }



    @SubscribeEvent
    public void commonSetup(final FMLCommonSetupEvent event) {

        // Runs over every registered biome, so biomes added by other mods also receive the ore.
        ForgeRegistries.BIOMES.getValues().forEach(biome -> {
                    Biome.Category biomeCategory = biome.func_201856_r();

                    // Nether biomes get veins of up to 5 blocks replacing netherrack, with a count
                    // range config of 16 up to height 100. End biomes get nothing. Every other
                    // biome gets veins of 9 replacing natural stone, with a count of 10 up to 48.
                    if (biomeCategory == Biome.Category.NETHER) {
                        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_DECORATION,
                                Feature.field_202290_aj
                                        .func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NETHERRACK,
                                                FineBlocks.fineOre.func_176223_P(), 5))
                                        .func_227228_a_(Placement.field_215028_n.func_227446_a_(new CountRangeConfig(16, 0, 0, 100))));
                    } else if (biomeCategory != Biome.Category.THEEND) {
                        biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
                                Feature.field_202290_aj
                                        .func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE,
                                                FineBlocks.fineOre.func_176223_P(), 9))
                                        .func_227228_a_(Placement.field_215028_n.func_227446_a_(new CountRangeConfig(10, 0, 0, 48))));
                    }

                }
        );
        updateConfig();

        // Adds the entity type as a dungeon spawner mob with weight 50, only when
        // addEndermanSpawner is true by the end of common setup.
        if (addEndermanSpawner)
            DungeonHooks.addDungeonMob(EntityType.field_200803_q, 50);
    }

    @SubscribeEvent
    public void clientSetup(final FMLClientSetupEvent clientSetupEvent) {
        // The bag and launcher factories cast the generic container to its concrete type and pass
        // true as the last argument. The strong chest screen takes the factory arguments directly
        // through its constructor.
        ScreenManager.func_216911_a(Containers.FINE_BAG, (container, playerInventory, title) -> new GuiBag((ContainerBag) container, playerInventory, title, true));
        ScreenManager.func_216911_a(Containers.LAUNCHER, (container, playerInventory, title) -> new GuiLauncher((ContainerLauncher) container, playerInventory, title, true));
        ScreenManager.func_216911_a(Containers.STRONG_CHEST, StrongChestScreen::new);
        // Hotkeys and ClientEvents are registered here instead of in the constructor because
        // client setup fires only on the client side.
        Hotkeys.register();
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }


    public void postLoad() {
    }


    @SubscribeEvent
    public void serverstarting(final FMLServerStartingEvent serverStartingEvent) {
        // The folder comes from the server's world for a fixed dimension type, so both files live
        // inside the save being loaded.
        File worldDirect = serverStartingEvent.getServer().func_71218_a(DimensionType.field_223227_a_).func_217485_w().func_75765_b();
        posFile = Paths.get(worldDirect.getAbsolutePath(), "FineTechnology teleport positions.conf");
        dimenFile = Paths.get(worldDirect.getAbsolutePath(), "FineTechnology teleport dimensions.conf");
        try {
            // A missing file is created empty. An existing file is read whole and each line is
            // split on a literal pipe, which is escaped because split takes a regular expression.
            if (!Files.exists(posFile)) {
                Files.createFile(posFile);
            } else {
                List<String> positions = Files.readAllLines(posFile);
                positions.forEach(s -> s.split("\\|"));
            }
            if (!Files.exists(dimenFile)) {
                Files.createFile(dimenFile);
            } else {
                List<String> dimensions = Files.readAllLines(dimenFile);
                dimensions.forEach(s -> s.split("\\|"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void serverstopping(final FMLServerStoppingEvent serverStoppingEvent) {
    }


    /**
     * Called during common setup; currently does nothing.
     */
    private void updateConfig() {
    }

    /**
     * Writes one line per call when the file opened. A null text throws inside the try, and that
     * exception is printed instead of propagating to the caller.
     */
    public static void log(Object text) {
        try {
            if (log != null) {
                log.println(text.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void fingerprintViolation(final FMLFingerprintViolationEvent event) {
        // Logs the mismatch, then exits the whole JVM with status 4, stopping the game rather than
        // only disabling the mod.
        LOGGER.info("Invalid certificate fingerprint");
        System.exit(4);
    }


}
