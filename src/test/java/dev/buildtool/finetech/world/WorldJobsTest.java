/*
 * Exercises the mod's world behaviour in a world got from TestHost: the ore feature in each biome,
 * the igniter and its blue flame, the drainer, vein mining and dark glass. Small helpers look up
 * the mod's items by id, spawn entities and collect entities in a fixed box around the origin. The
 * mining tests share mine, which lays a westward row of blocks ended by stone and has the player
 * break the first one, and left, which counts what still stands in that row.
 */
package dev.buildtool.finetech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.FineEnchantments;
import dev.buildtool.finetech.TestHost;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage.Decoration;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Ore generation, igniter and blue fire, drainer, vein mining, dark glass. */
class WorldJobsTest {
    /**
     * Looks the item up by id in Forge's item registry under the mod's namespace; the tests use it
     * to get the mod's tools.
     */
    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(FT.ID, id));
    }

    /**
     * Creates the entity for the world, sets its position and adds it to the world, then returns
     * it so the test can check it later.
     */
    static <T extends Entity> T spawn(EntityType<T> type, ServerWorld world, double x, double y, double z) {
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Returns entities of the class whose bounds meet a box from -100 to 100 on x and z and from 0
     * to 100 on y. Every block the tests place lies inside this box, so drops and orbs near those
     * blocks are counted.
     */
    static <T extends Entity> List<T> all(ServerWorld world, Class<T> type) {
        return world.func_217357_a(type, new AxisAlignedBB(-100, 0, -100, 100, 100, 100));
    }

    @Test
    void commonSetupAddsOneOreFeatureToEachBiomeByCategory() {
        // The returned world is not used here; the call only makes sure the setup the test is
        // named for has happened before the biomes are read.
        TestHost.world();
        for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
            List<ConfiguredFeature<?, ?>> ores = biome.func_203607_a(Decoration.UNDERGROUND_ORES);
            List<ConfiguredFeature<?, ?>> decoration = biome.func_203607_a(Decoration.UNDERGROUND_DECORATION);
            // End biomes must have no feature in either stage. Nether biomes must have their one
            // ore feature in underground decoration rather than underground ores, and every other
            // biome must have one in underground ores.
            boolean nether = biome.func_201856_r() == Biome.Category.NETHER;
            if (biome.func_201856_r() == Biome.Category.THEEND) {
                assertEquals(0, ores.size() + decoration.size());
                continue;
            }
            // Comparing both sizes as one list reports the two counts together, with the biome's
            // registry name as the message.
            assertEquals(List.of(nether ? 0 : 1, nether ? 1 : 0), List.of(ores.size(), decoration.size()), biome.getRegistryName().toString());
            ConfiguredFeature<?, ?> feature = nether ? decoration.get(0) : ores.get(0);
            OreFeatureConfig ore = (OreFeatureConfig) feature.field_222738_b;
            CountRangeConfig range = (CountRangeConfig) feature.placement.field_215097_b;
            assertEquals(nether ? FineBlocks.netherFineOre.func_176223_P() : FineBlocks.fineOre.func_176223_P(), ore.field_202443_c);
            // The five values are the vein size, then the placement's count, bottom offset, top
            // offset and maximum. Overworld veins have 9 blocks, are tried 10 times and stay below
            // 48; nether veins have 5 blocks, are tried 16 times and stay below 100.
            assertEquals(nether ? List.of(5, 16, 0, 0, 100) : List.of(9, 10, 0, 0, 48),
                List.of(ore.field_202442_b, range.field_202469_a, range.field_202470_b, range.field_202471_c, range.field_202472_d));
        }
    }

    @Test
    void igniterSetsBlueFireWhereFireCanBeSetAndTheFireBurnsMobsInItsCell() {
        ServerWorld world = TestHost.world();
        ItemStack igniter = new ItemStack(item("igniter"));
        ServerPlayerEntity player = TestHost.player(world, igniter);
        // The floor is the center block and its neighbours to the north, south and east; the west
        // cell at (-1, 63, 2) is left without floor.
        BlockPos center = new BlockPos(0, 63, 2);
        List<BlockPos> floor = List.of(center, center.func_177982_a(0, 0, -1), center.func_177982_a(0, 0, 1), center.func_177982_a(1, 0, 0));
        floor.forEach(pos -> world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P()));
        // This cow stands in cell (0, 64, 2) above the center. The other cow, at x -0.5, stands in
        // (-1, 64, 2), the cell without floor that gets no fire.
        CowEntity inFire = spawn(EntityType.field_200796_j, world, 0.5, 64, 2.5);
        CowEntity beside = spawn(EntityType.field_200796_j, world, -0.5, 64, 2.5);
        // The cell under the clicked block has nothing under it: nothing is lit, the igniter does not wear.
        assertEquals(ActionResultType.PASS, TestHost.useOn(player, center, Direction.DOWN));
        assertEquals(0, igniter.func_77952_i());

        // Clicking the top face lights the cell above each of the four floor blocks, not only the
        // clicked one, and the igniter wears by one point in all.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, center, Direction.UP));
        floor.forEach(pos -> assertEquals(FineBlocks.blueFlame, world.func_180495_p(pos.func_177984_a()).func_177230_c()));
        // No fire where nothing solid is below: the cell without floor and the one above the fire.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(center.func_177982_a(-1, 1, 0)).func_177230_c());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(center.func_177982_a(0, 2, 0)).func_177230_c());
        assertEquals(1, igniter.func_77952_i());

        // The 40 ticks give the flame time to set the cow in its cell alight; the cow beside it,
        // in the unlit cell, must stay unburnt.
        TestHost.tick(world, 40);
        assertTrue(inFire.func_223314_ad() >= 140, "on fire for 8 s, less the ticks since its fire ticked: " + inFire.func_223314_ad());
        assertEquals(0, beside.func_223314_ad());
    }

    @Test
    void drainerEmptiesTheFluidInReachAndConnectedFluidUpTo50StepsPayingForSources() {
        ServerWorld world = TestHost.world();
        ItemStack drainer = new ItemStack(item("drainer"));
        ServerPlayerEntity player = TestHost.player(world, drainer);
        // A pitch of 90 makes the player look straight down, so the drainer aims at the cells
        // below the player.
        player.field_70125_A = 90;
        BlockState water = Blocks.field_150355_j.func_176223_P();
        BlockState flowing = water.func_206870_a(FlowingFluidBlock.field_176367_b, 1);
        // Looking straight down from eyes at y 65.62, the reach of 3.5 ends at y 62.12.
        BlockPos deep = new BlockPos(0, 61, 0);
        // This water lies beyond the reach, so the first use must leave it as it is. It is then
        // cleared so that it does not connect to the channel laid at y 62 just above it.
        world.func_175656_a(deep, water);
        player.field_71134_c.func_187250_a(player, world, drainer, Hand.MAIN_HAND);
        assertEquals(water, world.func_180495_p(deep));
        world.func_175656_a(deep, Blocks.field_150350_a.func_176223_P());

        // A channel of 60 cells going west from the looked-at cell; every third cell is flowing.
        for (int x = 0; x < 60; x++)
            world.func_175656_a(new BlockPos(-x, 62, 0), x % 3 == 2 ? flowing : water);
        // The looked-at cell is (0, 62, 0), the channel's east end, so the draining spreads west
        // along the channel.
        player.field_71134_c.func_187250_a(player, world, drainer, Hand.MAIN_HAND);
        // Cells 0 to -50 must be empty: the first cell plus 50 steps. Cells -51 to -59 keep their
        // fluid, which shows where the limit stops.
        for (int x = 0; x < 60; x++)
            assertEquals(x <= 50, world.func_180495_p(new BlockPos(-x, 62, 0)).func_204520_s().func_206888_e(), "x " + -x);
        // Sources among the 50 cells after the first: 50 - 17 flowing.
        assertEquals(33, drainer.func_77952_i());

        // A waterlogged block loses only its water.
        BlockState slab = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("oak_slab")).func_176223_P();
        // A slab holding water. After the drainer it must equal the plain default slab state,
        // whose waterlogged value is false, so only the water is gone.
        world.func_175656_a(new BlockPos(0, 62, 0), slab.func_206870_a(BlockStateProperties.field_208198_y, true));
        player.field_71134_c.func_187250_a(player, world, drainer, Hand.MAIN_HAND);
        assertEquals(slab, world.func_180495_p(new BlockPos(0, 62, 0)));
    }

    /** Breaks the first of a row of blocks going west (ended by stone) with a tool enchanted by the given ones. */
    static ServerWorld mine(String tool, Block block, int length, Enchantment... enchantments) {
        ServerWorld world = TestHost.world();
        ItemStack stack = new ItemStack(item(tool));
        // Each given enchantment goes on the stack at level 1. With no enchantments the map is
        // empty and the tool stays plain. The same enchantment given twice would make toMap throw.
        EnchantmentHelper.func_82782_a(Stream.of(enchantments).collect(Collectors.toMap(e -> e, e -> 1)), stack);
        ServerPlayerEntity player = TestHost.player(world, stack);
        // Cells x 0 to -(length-1) get the block and x -length gets stone, so a break cannot run
        // past the row into cells that were never placed. For example, length 5 puts ore at 0 to
        // -4 and stone at -5.
        for (int x = 0; x <= length; x++)
            world.func_175656_a(new BlockPos(-x, 10, 0), (x < length ? block : Blocks.field_150348_b).func_176223_P());
        // The break goes through the player's interaction manager, so the held tool and its
        // enchantments take part, unlike setting the block to air directly.
        player.field_71134_c.func_180237_b(new BlockPos(0, 10, 0));
        return world;
    }

    /**
     * Counts the cells from 0 to -(length-1) that still hold the block; the stone cell at the end
     * is never counted.
     */
    static long left(ServerWorld world, Block block, int length) {
        return IntStream.range(0, length).filter(x -> world.func_180495_p(new BlockPos(-x, 10, 0)).func_177230_c() == block).count();
    }

    @Test
    void veinMiningWithAPickaxeBreaksTheConnectedOre() {
        ServerWorld world = mine("fine_pickaxe", Blocks.field_150365_q, 5, FineEnchantments.veinmining);
        assertEquals(0, left(world, Blocks.field_150365_q, 5));
        assertEquals(Blocks.field_150348_b, world.func_180495_p(new BlockPos(-5, 10, 0)).func_177230_c());
        // Five drops, one for each broken ore block.
        assertEquals(5, all(world, ItemEntity.class).size());
        // One point for each of the 4 blocks the vein took, and one for the player's own break of the first.
        assertEquals(5, world.func_217369_A().get(0).func_184614_ca().func_77952_i());
    }

    @Test
    void veinMiningTakesOnlyItsToolsBlocksUpTo64AlongAPathAndNoExperienceWithSilkTouch() {
        Enchantment vein = FineEnchantments.veinmining;
        // The axe must clear a row of 3 logs, and the loop below checks three kinds of block with
        // the shovel.
        assertEquals(0, left(mine("fine_axe", Blocks.field_196617_K, 3, vein), Blocks.field_196617_K, 3));
        for (Block block : List.of(Blocks.field_150351_n, Blocks.field_150425_aM, Blocks.field_150435_aG))
            assertEquals(0, left(mine("fine_shovel", block, 3, vein), block, 3), block.toString());
        // Wrong tool for the block, or no enchantment: only the broken block goes.
        assertEquals(2, left(mine("fine_pickaxe", Blocks.field_150351_n, 3, vein), Blocks.field_150351_n, 3));
        assertEquals(2, left(mine("fine_shovel", Blocks.field_150365_q, 3, vein), Blocks.field_150365_q, 3));
        assertEquals(2, left(mine("fine_pickaxe", Blocks.field_150365_q, 3), Blocks.field_150365_q, 3));
        // 64 along the path west, then the first block: 65 of 70.
        ServerWorld row = mine("fine_pickaxe", Blocks.field_150365_q, 70, vein);
        assertEquals(5, left(row, Blocks.field_150365_q, 70));
        assertEquals(65, all(row, ItemEntity.class).size());

        // Breaking two blocks of this ore through the vein gives 2 orbs in all; the same break
        // with silk touch added must give none.
        assertEquals(2, all(mine("fine_pickaxe", Blocks.field_150482_ag, 2, vein), ExperienceOrbEntity.class).size());
        assertEquals(0, all(mine("fine_pickaxe", Blocks.field_150482_ag, 2, vein, Enchantments.field_185306_r), ExperienceOrbEntity.class).size());
    }

    @Test
    void darkGlassOpacityIsTheWorldsMaximumLight() {
        ServerWorld world = TestHost.world();
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, FineBlocks.darkGlass.func_176223_P());
        BlockState state = world.func_180495_p(pos);
        // The block's opacity at that position must equal the world's maximum light level, so it
        // lets no light through.
        assertEquals(world.func_201572_C(), state.func_177230_c().func_200011_d(state, world, pos));
    }
}
