// The stand-in host's loader (Forge's part of starting a mod, 1.15.2), so the mod runs here: it
// constructs the mods, fires their registry and setup events and loads their data. main is the
// README's start command; tests call load().
package net.minecraftforge.fml.loading;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import dev.buildtool.finetech.FT;
import dev.buildtool.satako.Satako;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import net.minecraft.util.IItemProvider;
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
    private static final List<String> VANILLA_ORES = List.of("minecraft:coal_ore", "minecraft:iron_ore", "minecraft:gold_ore",
        "minecraft:diamond_ore", "minecraft:emerald_ore", "minecraft:lapis_ore", "minecraft:redstone_ore", "minecraft:nether_quartz_ore");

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
        construct(Satako.class, Satako::new);
        construct(FT.class, FT::new);

        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        postToMods(() -> new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));

        try {
            loadData();
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods' data", e);
        }

        postToMods(FMLCommonSetupEvent::new);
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

    private static void loadData() throws IOException, URISyntaxException {
        List<Path> data = roots("data");
        Map<ResourceLocation, Set<String>> itemEntries = new LinkedHashMap<>();
        Map<ResourceLocation, Set<String>> blockEntries = new LinkedHashMap<>();
        for (Path root : data) {
            readTags(root, "items", itemEntries);
            readTags(root, "blocks", blockEntries);
        }
        itemEntries.computeIfAbsent(new ResourceLocation("forge:ores"), key -> new LinkedHashSet<>()).addAll(VANILLA_ORES);
        blockEntries.computeIfAbsent(new ResourceLocation("forge:ores"), key -> new LinkedHashSet<>()).addAll(VANILLA_ORES);
        Map<ResourceLocation, Set<Item>> itemTags = fillTags(itemEntries, ForgeRegistries.ITEMS, ITEM_TAGS);
        fillTags(blockEntries, ForgeRegistries.BLOCKS, BLOCK_TAGS);

        for (Path root : data) {
            for (Path namespace : list(root)) {
                for (Path file : jsonFiles(namespace.resolve("recipes")))
                    readRecipe(new ResourceLocation(name(namespace), relativeId(namespace.resolve("recipes"), file)), file, itemTags);
            }
        }

        Gson gson = new Gson();
        for (Path root : roots("assets")) {
            for (Path namespace : list(root)) {
                Path lang = namespace.resolve("lang").resolve("en_us.json");
                if (Files.isRegularFile(lang)) {
                    try (Reader reader = Files.newBufferedReader(lang, StandardCharsets.UTF_8)) {
                        Map<String, String> entries = gson.fromJson(reader, new TypeToken<Map<String, String>>() {
                        }.getType());
                        ForgeI18n.loadLanguageData(entries);
                    }
                }
            }
        }
    }

    // data/<ns>/tags/<kind>/<path>.json names the tag <ns>:<path>; "replace" drops what came before.
    private static void readTags(Path root, String kind, Map<ResourceLocation, Set<String>> entries) throws IOException {
        for (Path namespace : list(root)) {
            Path dir = namespace.resolve("tags").resolve(kind);
            for (Path file : jsonFiles(dir)) {
                JsonObject json = parse(file);
                Set<String> values = entries.computeIfAbsent(new ResourceLocation(name(namespace), relativeId(dir, file)), key -> new LinkedHashSet<>());
                if (json.has("replace") && json.get("replace").getAsBoolean())
                    values.clear();
                if (json.has("values")) {
                    for (JsonElement value : json.getAsJsonArray("values"))
                        values.add(value.getAsString());
                }
            }
        }
    }

    private static <T extends ForgeRegistryEntry<T>> Map<ResourceLocation, Set<T>> fillTags(Map<ResourceLocation, Set<String>> entries,
                                                                                          IForgeRegistry<T> registry, Map<ResourceLocation, Tag<T>> tags) {
        Map<ResourceLocation, Set<T>> resolved = new LinkedHashMap<>();
        for (ResourceLocation id : entries.keySet()) {
            Set<T> values = new LinkedHashSet<>();
            resolve(id, entries, registry, values, new LinkedHashSet<>());
            resolved.put(id, values);
            Tag<T> tag = tags.computeIfAbsent(id, key -> new Tag<>());
            values.forEach(tag::add);
        }
        return resolved;
    }

    // An entry "#ns:path" takes in that tag's entries; ids the registry lacks are left out.
    private static <T extends ForgeRegistryEntry<T>> void resolve(ResourceLocation id, Map<ResourceLocation, Set<String>> entries,
                                                                 IForgeRegistry<T> registry, Set<T> values, Set<ResourceLocation> visited) {
        if (!visited.add(id) || !entries.containsKey(id))
            return;
        for (String entry : entries.get(id)) {
            if (entry.startsWith("#")) {
                resolve(new ResourceLocation(entry.substring(1)), entries, registry, values, visited);
            } else {
                T value = registry.getValue(new ResourceLocation(entry));
                if (value != null)
                    values.add(value);
            }
        }
    }

    // Only minecraft:smelting recipes are read, into furnace recipes on RecipeManager.INSTANCE.
    private static void readRecipe(ResourceLocation id, Path file, Map<ResourceLocation, Set<Item>> itemTags) throws IOException {
        JsonObject json = parse(file);
        if (!json.has("type") || !new ResourceLocation(json.get("type").getAsString()).equals(new ResourceLocation("minecraft", "smelting")))
            return;
        List<Item> inputs = new ArrayList<>();
        JsonElement ingredient = json.get("ingredient");
        for (JsonElement choice : ingredient.isJsonArray() ? (JsonArray) ingredient : List.of(ingredient)) {
            JsonObject object = choice.getAsJsonObject();
            if (object.has("item")) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(object.get("item").getAsString()));
                if (item != null)
                    inputs.add(item);
            } else if (object.has("tag")) {
                inputs.addAll(itemTags.getOrDefault(new ResourceLocation(object.get("tag").getAsString()), Collections.emptySet()));
            }
        }
        JsonElement result = json.get("result");
        String resultId = result.isJsonObject() ? result.getAsJsonObject().get("item").getAsString() : result.getAsString();
        int count = result.isJsonObject() && result.getAsJsonObject().has("count") ? result.getAsJsonObject().get("count").getAsInt() : 1;
        Item output = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultId));
        if (inputs.isEmpty() || output == null) {
            System.err.println("Skipped recipe " + id + ": unknown ingredient or result");
            return;
        }
        String group = json.has("group") ? json.get("group").getAsString() : "";
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0;
        int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
        RecipeManager.INSTANCE.add(new FurnaceRecipe(id, group, Ingredient.func_199804_a(inputs.toArray(new IItemProvider[0])),
            new ItemStack(output, count), experience, cookingTime));
    }

    // Each classpath root (directory or jar) that has the folder.
    private static List<Path> roots(String folder) throws IOException, URISyntaxException {
        Set<Path> roots = new LinkedHashSet<>();
        Enumeration<URL> urls = FMLLoader.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URI uri = urls.nextElement().toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.getFileSystem(uri);
                } catch (FileSystemNotFoundException e) {
                    FileSystems.newFileSystem(uri, Map.of());
                }
            }
            roots.add(Paths.get(uri));
        }
        return new ArrayList<>(roots);
    }

    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir))
            return List.of();
        try (Stream<Path> children = Files.list(dir)) {
            return children.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    private static List<Path> jsonFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir))
            return List.of();
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(file -> Files.isRegularFile(file) && file.toString().endsWith(".json")).sorted().collect(Collectors.toList());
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
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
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
