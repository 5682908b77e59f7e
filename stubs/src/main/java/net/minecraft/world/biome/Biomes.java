// Stand-in for Minecraft 1.15.2's Biomes (a few vanilla biomes, one per kind the mod tells apart), so the mod runs here.
package net.minecraft.world.biome;

import net.minecraftforge.registries.ForgeRegistries;

public class Biomes {
    public static final Biome field_76772_c = register("plains", Biome.Category.PLAINS);
    public static final Biome field_76769_d = register("desert", Biome.Category.DESERT);
    public static final Biome field_76778_j = register("nether", Biome.Category.NETHER);
    public static final Biome field_76779_k = register("the_end", Biome.Category.THEEND);

    private static Biome register(String id, Biome.Category category) {
        Biome biome = new Biome(category);
        biome.setRegistryName("minecraft", id);
        ForgeRegistries.BIOMES.register(biome);
        return biome;
    }
}
