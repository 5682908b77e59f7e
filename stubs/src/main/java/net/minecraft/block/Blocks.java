// Stand-in for Minecraft 1.15.2's Blocks (the vanilla blocks this project and its tests use), so the mod runs here.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Block.Properties.func_200945_a(Material.field_151579_a).func_222380_e().func_200942_a()));
    public static final Block field_150348_b = register("stone", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6).harvestTool(ToolType.PICKAXE)));
    public static final Block field_150346_d = register("dirt", new Block(Block.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5f).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150351_n = register("gravel", new GravelBlock(Block.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.6f).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150425_aM = register("soul_sand", new SoulSandBlock(Block.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.5f).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150435_aG = register("clay", new Block(Block.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.6f).harvestTool(ToolType.SHOVEL)));
    public static final Block field_196617_K = register("oak_log", new Block(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2).harvestTool(ToolType.AXE)));
    public static final Block field_150451_bX = register("redstone_block", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(5, 6).harvestTool(ToolType.PICKAXE)));
    public static final Block field_150357_h = register("bedrock", new Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1, 3600000)));
    public static final Block field_150355_j = register("water", new FlowingFluidBlock(Fluids.field_204546_a, Block.Properties.func_200945_a(Material.field_151586_h).func_200942_a().func_200943_b(100).func_222380_e()));
    public static final Block field_150353_l = register("lava", new FlowingFluidBlock(Fluids.field_204547_b, Block.Properties.func_200945_a(Material.field_151587_i).func_200942_a().func_200943_b(100).func_200951_a(15).func_222380_e()));
    public static final Block field_150480_ab = register("fire", new FireBlock(Block.Properties.func_200945_a(Material.field_151581_o).func_200942_a().func_200951_a(15).func_222380_e()));
    public static final Block field_150426_aN = register("glowstone", new Block(Block.Properties.func_200945_a(Material.field_151571_B).func_200943_b(0.3f).func_200951_a(15)));
    public static final Block field_150365_q = register("coal_ore", new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3, 3).harvestTool(ToolType.PICKAXE)));
    public static final Block field_150366_p = register("iron_ore", new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3, 3).harvestTool(ToolType.PICKAXE)));
    public static final Block field_150352_o = register("gold_ore", new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3, 3).harvestTool(ToolType.PICKAXE)));
    public static final Block field_150482_ag = register("diamond_ore", new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3, 3).harvestTool(ToolType.PICKAXE)));
    public static final Block field_196556_aL = register("white_wool", new Block(Block.Properties.func_200945_a(Material.field_151580_n).func_200943_b(0.8f)));
    /**
     * A plain Block here, so it cannot be lit or explode, unlike Minecraft's TNT.
     */
    public static final Block field_150335_W = register("tnt", new Block(Block.Properties.func_200945_a(Material.field_151580_n)));
    /**
     * A plain Block here, so it has no tile entity and cannot brew, unlike Minecraft's brewing
     * stand.
     */
    public static final Block field_150382_bo = register("brewing_stand", new Block(Block.Properties.func_200945_a(Material.field_151571_B).func_200943_b(0.5f).func_200951_a(1).func_226896_b_()));
    public static final Block field_150443_bT = register("heavy_weighted_pressure_plate", new Block(Block.Properties.func_200945_a(Material.field_151571_B).func_200943_b(0.5f).func_200942_a()));
    /**
     * A plain Block here, with no age property or growth, unlike Minecraft's nether wart.
     */
    public static final Block field_150388_bm = register("nether_wart", new Block(Block.Properties.func_200945_a(Material.field_151580_n).func_200942_a()));

    // A waterloggable block (the slab's half left out), so fluid can stand in a block that stays.
    static {
        // It keeps the full-cube shape, where Minecraft's slab is half a block high unless
        // doubled.
        register("oak_slab", new Block(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2).harvestTool(ToolType.AXE)) {
            {
                func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, false));
            }

            @Override
            protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
                builder.func_206894_a(BlockStateProperties.field_208198_y);
            }
        });
    }

    private static Block register(String id, Block block) {
        block.setRegistryName("minecraft", id);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
