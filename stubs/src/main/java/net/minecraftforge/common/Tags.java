// Stand-in for Forge's Tags (1.15.2), so the mod runs here; the loader fills them from data.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.Tag;
import net.minecraftforge.fml.loading.FMLLoader;

public class Tags {
    public static class Items {
        public static final Tag<Item> ORES = FMLLoader.itemTag("forge:ores");
        public static final Tag<Item> DUSTS = FMLLoader.itemTag("forge:dusts");
    }

    public static class Blocks {
        public static final Tag<Block> ORES = FMLLoader.blockTag("forge:ores");
    }
}
