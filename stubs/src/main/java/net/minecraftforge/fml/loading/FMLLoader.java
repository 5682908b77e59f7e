// The stand-in host's loader (Forge's part of starting a mod, 1.15.2), so the mod runs here: it
// constructs the mods, fires their registry and setup events and loads their data. main is the
// README's start command; tests call load().
package net.minecraftforge.fml.loading;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import dev.buildtool.finetech.FT;
import dev.buildtool.satako.Satako;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.tags.Tag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ForgeI18n;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class FMLLoader {
    // Vanilla ores the forge:ores tags also hold, where the stand-in has them.
    private static final List<String> VANILLA_ORES = List.of("minecraft:coal_ore", "minecraft:iron_ore", "minecraft:gold_ore", "minecraft:diamond_ore");

    private static final Map<ResourceLocation, Tag<Item>> ITEM_TAGS = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, Tag<Block>> BLOCK_TAGS = new ConcurrentHashMap<>();
    private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    public static Tag<Item> itemTag(String id) {
        return ITEM_TAGS.computeIfAbsent(new ResourceLocation(id), key -> new Tag<>());
    }

    public static Tag<Block> blockTag(String id) {
        return BLOCK_TAGS.computeIfAbsent(new ResourceLocation(id), key -> new Tag<>());
    }

    public static synchronized void load() {
        if (loaded)
            return;
        loaded = true;
        // Their static initialisers register the vanilla entries.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, Biomes.class, EntityType.class)) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Forge finds @Mod classes by scanning for them. Here exactly these two mods are built, in
        // this order.
        construct(Satako.class, Satako::new);
        construct(FT.class, FT::new);

        // Here only these seven registries get a Register event. Forge fires one for every
        // registry, with blocks and items first.
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));

        // In Forge, tags and recipes come from data packs when a world's server starts. Here they
        // are read once during loading.
        try {
            loadData();
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods' data", e);
        }

        postToMods(FMLCommonSetupEvent::new);
        // In Forge, client setup fires only on a physical client, and setup events reach the mods
        // in parallel. Here both events run in turn for every mod.
        postToMods(FMLClientSetupEvent::new);
    }

    private static void construct(Class<?> modClass, Supplier<?> constructor) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLJavaModLoadingContext.setActive(context);
        MODS.put(modClass.getAnnotation(Mod.class).value(), context);
        constructor.get();
    }

    private static void postToMods(Supplier<? extends Event> event) {
        for (FMLJavaModLoadingContext context : MODS.values())
            context.getModEventBus().post(event.get());
    }

    // data/<ns>/tags/items|blocks/<path>.json fill the tag <ns>:<path>, data/<ns>/recipes/*.json of
    // type minecraft:smelting become furnace recipes, assets/<ns>/lang/en_us.json the translations.
    private static void loadData() throws IOException, URISyntaxException {
        for (Path namespace : namespaces("data")) {
            readTags(namespace, "items", ForgeRegistries.ITEMS, ITEM_TAGS);
            readTags(namespace, "blocks", ForgeRegistries.BLOCKS, BLOCK_TAGS);
        }
        // Forge's own forge:ores tag also holds other vanilla ores, such as lapis, redstone,
        // emerald and nether quartz. Only the four listed ores are added here.
        for (String ore : VANILLA_ORES) {
            itemTag("forge:ores").add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ore)));
            blockTag("forge:ores").add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ore)));
        }
        for (Path namespace : namespaces("data"))
            for (Path file : jsonFiles(namespace.resolve("recipes"))) {
                JsonObject json = parse(file);
                // Only minecraft:smelting recipes with a single item ingredient are read here.
                // Vanilla loads every recipe type and also accepts tag ingredients.
                if (!json.get("type").getAsString().equals("minecraft:smelting"))
                    continue;
                Item input = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.getAsJsonObject("ingredient").get("item").getAsString()));
                Item result = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("result").getAsString()));
                RecipeManager.INSTANCE.add(new FurnaceRecipe(new ResourceLocation(name(namespace), relativeId(namespace.resolve("recipes"), file)), "",
                    Ingredient.func_199804_a(input), new ItemStack(result), json.get("experience").getAsFloat(), json.get("cookingtime").getAsInt()));
            }
        for (Path namespace : namespaces("assets")) {
            // Only the en_us files are read. In Forge the translations follow the selected
            // language.
            Path lang = namespace.resolve("lang").resolve("en_us.json");
            if (Files.isRegularFile(lang))
                ForgeI18n.loadLanguageData(new Gson().fromJson(Files.readString(lang), new TypeToken<Map<String, String>>() {
                }.getType()));
        }
    }

    private static <T extends ForgeRegistryEntry<T>> void readTags(Path namespace, String kind, IForgeRegistry<T> registry, Map<ResourceLocation, Tag<T>> tags) throws IOException {
        Path dir = namespace.resolve("tags").resolve(kind);
        for (Path file : jsonFiles(dir)) {
            Tag<T> tag = tags.computeIfAbsent(new ResourceLocation(name(namespace), relativeId(dir, file)), key -> new Tag<>());
            // Each value is looked up as a registry name. Vanilla tag files may also name another
            // tag with a leading # or set replace, and this loader handles neither.
            for (JsonElement value : parse(file).getAsJsonArray("values"))
                tag.add(registry.getValue(new ResourceLocation(value.getAsString())));
        }
    }

    // The namespace folders under each classpath directory that has the folder.
    private static List<Path> namespaces(String folder) throws IOException, URISyntaxException {
        List<Path> namespaces = new ArrayList<>();
        Enumeration<URL> urls = FMLLoader.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements())
            try (Stream<Path> children = Files.list(Paths.get(urls.nextElement().toURI()))) {
                children.filter(Files::isDirectory).forEach(namespaces::add);
            }
        return namespaces;
    }

    private static List<Path> jsonFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir))
            return List.of();
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(file -> file.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
    }

    private static String name(Path namespace) {
        return namespace.getFileName().toString();
    }

    private static String relativeId(Path dir, Path file) {
        String path = dir.relativize(file).toString().replace('\\', '/');
        return path.substring(0, path.length() - ".json".length());
    }

    private static JsonObject parse(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    public static void main(String[] args) {
        load();
        System.out.println("Loaded mods: " + String.join(", ", MODS.keySet()));
        printEntries("Blocks", ForgeRegistries.BLOCKS);
        printEntries("Items", ForgeRegistries.ITEMS);
        List<ContainerType<?>> menus = modEntries(ForgeRegistries.CONTAINERS);
        System.out.println("Menu types (" + menus.size() + "):");
        for (ContainerType<?> menu : menus)
            System.out.println("  " + menu.getRegistryName() + (ScreenManager.getFactories().containsKey(menu) ? " -> screen bound" : " -> NO screen"));
        printEntries("Tile entity types", ForgeRegistries.TILE_ENTITIES);
        printEntries("Entity types", ForgeRegistries.ENTITIES);
        printEntries("Enchantments", ForgeRegistries.ENCHANTMENTS);
        printEntries("Sounds", ForgeRegistries.SOUND_EVENTS);
        System.out.println("Key bindings (" + ClientRegistry.getKeyBindings().size() + "):");
        for (KeyBinding key : ClientRegistry.getKeyBindings())
            System.out.println("  " + key.func_151464_g());
        System.out.println("Entity renderers (" + RenderingRegistry.getFactories().size() + "):");
        for (EntityType<?> type : RenderingRegistry.getFactories().keySet())
            System.out.println("  " + type.getRegistryName() + " -> " + RenderingRegistry.createRenderer(type).getClass().getSimpleName());
        System.out.println("Render layers (" + RenderTypeLookup.getRenderLayers().size() + "):");
        RenderTypeLookup.getRenderLayers().forEach((block, layer) -> System.out.println("  " + block.getRegistryName() + " -> " + layer));
        Map<Integer, Class<?>> messages = FT.CHANNEL.getMessageTypes();
        System.out.println("Channel " + FT.CHANNEL.getName() + " messages (" + messages.size() + "):");
        messages.forEach((index, type) -> System.out.println("  " + index + " " + type.getSimpleName()));
    }

    private static <T extends ForgeRegistryEntry<T>> List<T> modEntries(IForgeRegistry<T> registry) {
        return registry.getValues().stream()
            .filter(entry -> !"minecraft".equals(entry.getRegistryName().func_110624_b()))
            .collect(Collectors.toList());
    }

    private static <T extends ForgeRegistryEntry<T>> void printEntries(String title, IForgeRegistry<T> registry) {
        List<T> entries = modEntries(registry);
        System.out.println(title + " (" + entries.size() + "):");
        for (T entry : entries)
            System.out.println("  " + entry.getRegistryName());
    }
}
