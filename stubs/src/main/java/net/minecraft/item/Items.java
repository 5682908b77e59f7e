// Stand-in for Minecraft 1.15.2's Items (the vanilla items this project and its tests use), so the mod runs here.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
    public static final Item field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_185166_h = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_185167_i = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_185155_bH = register("splash_potion", new ThrowablePotionItem(new Item.Properties().func_200917_a(1)));
    public static final Item field_151031_f = register("bow", new BowItem(new Item.Properties().func_200918_c(384)));
    public static final Item field_222114_py = register("crossbow", new CrossbowItem(new Item.Properties().func_200918_c(326)));
    public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
    public static final Item field_151122_aG = register("book", new BookItem(new Item.Properties()));
    /**
     * The enchanted book and, below, the horse armors are plain items here rather than Minecraft's
     * own item subclasses.
     */
    public static final Item field_151134_bR = register("enchanted_book", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151133_ar = register("bucket", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151129_at = register("lava_bucket", new Item(new Item.Properties().func_200917_a(1).func_200919_a(field_151133_ar)));
    public static final Item field_151138_bX = register("iron_horse_armor", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151136_bY = register("golden_horse_armor", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151125_bZ = register("diamond_horse_armor", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_221649_bM = register("tnt", new BlockItem(Blocks.field_150335_W, new Item.Properties()));
    public static final Item field_222013_iM = register("heavy_weighted_pressure_plate", new BlockItem(Blocks.field_150443_bT, new Item.Properties()));
    public static final Item field_222065_kN = register("nether_wart", new BlockItem(Blocks.field_150388_bm, new Item.Properties()));
    public static final Item field_222088_mr = register("brewing_stand", new BlockItem(Blocks.field_150382_bo, new Item.Properties()));

    static {
        // Every other minecraft block holding no fluid, except fire, gets a plain block item here,
        // so blocks like wall torches or potted plants have items, unlike Minecraft.
        for (Block block : ForgeRegistries.BLOCKS.getValues())
            if (!Item.field_179220_a.containsKey(block) && block.getRegistryName().func_110624_b().equals("minecraft") && block.func_176223_P().func_204520_s().func_206888_e() && block != Blocks.field_150480_ab)
                register(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        item.setRegistryName("minecraft", id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
