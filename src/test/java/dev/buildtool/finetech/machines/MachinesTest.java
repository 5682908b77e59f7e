/*
 * Places the mod's machines with put in a fresh server world and reaches their item and energy
 * capabilities from chosen sides. It opens their screens by right-click and ticks the world to
 * check outputs, energy flows and the text the screens draw. drawn renders the open screen and
 * returns what the font recorded, and fill pushes eight operation costs into a shredder. The
 * numbers in the comments are worked from the asserted values: 320 a tick from a burning generator
 * and 160 a tick taken by a working disenchanter.
 */
package dev.buildtool.finetech.machines;

import static dev.buildtool.finetech.TestHost.tick;
import static dev.buildtool.finetech.TestHost.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.finetech.accelerator.AcceleratorBlock;
import dev.buildtool.finetech.accelerator.AcceleratorEntity;
import dev.buildtool.finetech.accelerator.AcceleratorScreen;
import dev.buildtool.finetech.disenchanter.DisenchanterEntity;
import dev.buildtool.finetech.disenchanter.DisenchanterScreen;
import dev.buildtool.finetech.generator.GeneratorEntity;
import dev.buildtool.finetech.generator.GeneratorScreen;
import dev.buildtool.finetech.shredder.ShredderEntity;
import dev.buildtool.finetech.shredder.ShredderScreen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.Test;

/** The machines placed in a server world, opened by right-click and ticked by the world. */
class MachinesTest {
    /**
     * Two blocks along z from where TestHost.player stands.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 2);

    @SuppressWarnings("unchecked")
    private static <T extends TileEntity> T put(ServerWorld world, BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
        // The cast is unchecked, so a wrong T only fails as a ClassCastException at the caller's
        // assignment.
        return (T) world.func_175625_s(pos);
    }

    private static IItemHandler items(TileEntity tileEntity, Direction side) {
        // side may be null for the unsided handler; the result is null when the capability is
        // absent.
        return tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).orElse(null);
    }

    private static IEnergyStorage energy(TileEntity tileEntity) {
        return tileEntity.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
    }

    private static void fill(ShredderEntity shredder) {
        // Eight receive calls of OPERATION_COST each; the bank's receive rate and capacity can cap
        // any of them.
        for (int i = 0; i < 8; i++)
            energy(shredder).receiveEnergy(ShredderEntity.OPERATION_COST, false);
    }

    private static List<String> drawn(Minecraft mc) {
        // Clearing first keeps only the strings drawn by this one render.
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.render(0, 0, 0f);
        return mc.field_71466_p.drawn.stream().map(drawn -> drawn.text()).toList();
    }

    private static ItemStack enchanted(Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(Items.field_151031_f);
        EnchantmentHelper.func_82782_a(Map.of(enchantment, level), stack);
        return stack;
    }

    @Test
    void generatorBurnsCoalIntoEnergyForItsNeighbour() {
        ServerWorld world = TestHost.world();
        GeneratorEntity generator = put(world, POS, FineBlocks.generatorBlock);
        DisenchanterEntity machine = put(world, POS.func_177972_a(Direction.EAST), FineBlocks.disenchanterBlock);
        ServerPlayerEntity player = TestHost.player(world, ItemStack.field_190927_a);
        Minecraft mc = TestHost.client(player);
        // A right-click on the top face opens the generator's screen.
        useOn(player, POS, Direction.UP);
        assertInstanceOf(GeneratorScreen.class, mc.field_71462_r);
        Slot fuel = player.field_71070_bA.func_75139_a(0);
        // The fuel slot accepts the fuel item and refuses a non-fuel block.
        assertTrue(fuel.func_75214_a(new ItemStack(Items.field_151044_h)));
        assertFalse(fuel.func_75214_a(new ItemStack(Blocks.field_150346_d)));
        assertTrue(items(generator, Direction.UP).insertItem(0, new ItemStack(Items.field_151044_h), false).func_190926_b());
        // 25 ticks at 320 is 8000, the whole coal, so the slot is empty afterwards.
        tick(world, 25);
        assertTrue(items(generator, null).getStackInSlot(0).func_190926_b());
        // 8000 from the coal at 320 a tick; the disenchanter takes 160 a tick of it.
        assertEquals(4000, energy(machine).getEnergyStored());
        // The generator keeps the other 4000, shown against its capacity of 1024000.
        assertTrue(drawn(mc).contains("Energy: 4000/1024000"));
    }

    @Test
    void generatorTakesOnlyFuelKeepsRemainderAndCapsItsFlows() {
        ServerWorld world = TestHost.world();
        GeneratorEntity generator = put(world, POS, FineBlocks.generatorBlock);
        ItemStack dirt = new ItemStack(Blocks.field_150346_d);
        // A non-fuel stack comes back as the same instance, untouched.
        assertSame(dirt, items(generator, null).insertItem(0, dirt, false));
        items(generator, null).insertItem(0, new ItemStack(Items.field_151129_at), false);
        tick(world, 1);
        // After one tick the slot holds a different item from the fuel inserted, which is what
        // that fuel leaves behind once it starts burning.
        assertEquals(Items.field_151133_ar, items(generator, null).getStackInSlot(0).func_77973_b());
        assertEquals(320, generator.energyBank.getEnergyStored());
        assertTrue(generator.recievingEnergy);
        tick(world, 2);
        // 320 after one tick and 960 after three: 320 a tick while burning.
        assertEquals(960, generator.energyBank.getEnergyStored());
        // Comparator from the stored energy; a full bank takes no more fuel and stops the particles.
        BlockState state = world.func_180495_p(POS);
        generator.energyBank.setEnergy(1024000);
        // At full capacity the output is 15.
        assertEquals(15, FineBlocks.generatorBlock.func_180641_l(state, world, POS));
        ((IItemHandlerModifiable) items(generator, null)).setStackInSlot(0, new ItemStack(Items.field_151044_h));
        tick(world, 1);
        assertFalse(generator.recievingEnergy);
        // With the bank full, the new fuel stays unused and recievingEnergy goes false.
        assertEquals(1, items(generator, null).getStackInSlot(0).func_190916_E());
        // Each neighbour that takes energy gets at most 320 a tick; another generator takes none.
        ShredderEntity shredder = put(world, POS.func_177977_b(), FineBlocks.shredderBlock);
        GeneratorEntity other = put(world, POS.func_177984_a(), FineBlocks.generatorBlock);
        tick(world, 1);
        // One tick moves 320 into the shredder below, even though the generator holds far more.
        assertEquals(320, energy(shredder).getEnergyStored());
        assertEquals(0, other.energyBank.getEnergyStored());
        generator.energyBank.setEnergy(512000);
        // 512000 is half of 1024000, and 15 × 0.5 = 7.5 comes out as 7.
        assertEquals(7, FineBlocks.generatorBlock.func_180641_l(state, world, POS));
    }

    @Test
    void disenchanterMovesTheEnchantmentOntoABook() {
        ServerWorld world = TestHost.world();
        GeneratorEntity generator = put(world, POS.func_177972_a(Direction.WEST), FineBlocks.generatorBlock);
        DisenchanterEntity disenchanter = put(world, POS, FineBlocks.disenchanterBlock);
        // Plenty of stored energy, so supply does not limit the operation.
        generator.energyBank.setEnergy(100000);
        ServerPlayerEntity player = TestHost.player(world, enchanted(Enchantments.field_185307_s, 1));
        // The enchanted item is in the main hand and three books go in slot 1.
        player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151122_aG, 3));
        Minecraft mc = TestHost.client(player);
        useOn(player, POS, Direction.UP);
        assertInstanceOf(DisenchanterScreen.class, mc.field_71462_r);
        Container menu = player.field_71070_bA;
        // Menu slots 31 and 32 are taken to be the player's first two hotbar slots, holding the
        // enchanted item and the books; moving them quickly puts both into the machine.
        menu.func_82846_b(player, 31);
        menu.func_82846_b(player, 32);
        tick(world, 11);
        // 1600 is ten steps of 160 toward 6400.
        assertTrue(drawn(mc).contains("Progress: 1600/6400"));
        // 6400 at 160 a step takes 40 steps, and the 41 ticks so far cover them.
        tick(world, 30);
        ItemStack book = menu.func_75139_a(2).func_75211_c();
        assertEquals(Items.field_151134_bR, book.func_77973_b());
        assertEquals(Map.of(Enchantments.field_185307_s, 1), EnchantmentHelper.func_82781_a(book));
        // Slot 2 holds the enchanted book carrying the item's enchantment, slot 1 has two of three
        // books left, and the item in slot 3 has no enchantments left.
        assertEquals(2, menu.func_75139_a(1).func_75211_c().func_190916_E());
        ItemStack bow = menu.func_75139_a(3).func_75211_c();
        assertFalse(bow.func_77948_v());
    }

    @Test
    void disenchanterCostsByRarityFiltersInsertsAndWaitsForTheBookToBeTaken() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, ItemStack.field_190927_a);
        Minecraft mc = TestHost.client(player);
        // Each case gives an enchantment, its level and the expected total; per level that is
        // 3200, 9600 and 12800, so the enchantment itself sets the rate.
        Object[][] cases = {{Enchantments.field_185305_q, 2, 6400}, {Enchantments.field_185308_t, 3, 28800}, {Enchantments.field_185306_r, 1, 12800}};
        for (int i = 0; i < cases.length; i++) {
            // Two blocks apart along x, so the machines never sit side by side.
            BlockPos pos = POS.func_177982_a(2 * i, 0, 0);
            IItemHandler side = items(put(world, pos, FineBlocks.disenchanterBlock), Direction.NORTH);
            side.insertItem(0, enchanted((Enchantment) cases[i][0], (int) cases[i][1]), false);
            side.insertItem(1, new ItemStack(Items.field_151122_aG), false);
            useOn(player, pos, Direction.UP);
            tick(world, 1);
            // With no energy, progress stays 0, and the screen just opened for that machine shows
            // its cost.
            assertTrue(drawn(mc).contains("Progress: 0/" + cases[i][2]));
        }
        // Another item put in mid-process is charged its own cost.
        player.field_71070_bA.func_75139_a(0).func_75215_d(enchanted(Enchantments.field_185308_t, 3));
        tick(world, 1);
        assertTrue(drawn(mc).contains("Progress: 0/28800"));
        BlockPos pos = POS.func_177982_a(0, 3, 0);
        // A fresh machine three blocks up, later fed by a generator placed directly above it.
        DisenchanterEntity disenchanter = put(world, pos, FineBlocks.disenchanterBlock);
        IItemHandler side = items(disenchanter, Direction.NORTH), down = items(disenchanter, Direction.DOWN);
        ItemStack plain = new ItemStack(Items.field_151031_f), book = new ItemStack(Items.field_151122_aG, 4);
        ItemStack bow = enchanted(Enchantments.field_185305_q, 1);
        // Slot 0 refuses an unenchanted item and books, and slot 1 refuses an enchanted item; each
        // comes back as the same instance.
        assertSame(plain, side.insertItem(0, plain, false));
        assertSame(book, side.insertItem(0, book, false));
        assertSame(bow, side.insertItem(1, bow, false));
        Map<Enchantment, Integer> two = new LinkedHashMap<>(EnchantmentHelper.func_82781_a(bow));
        two.put(Enchantments.field_185307_s, 1);
        // The bow now has two enchantments, so two cycles are needed and each moves one.
        EnchantmentHelper.func_82782_a(two, bow);
        // The same bow and book objects that came back unused earlier are inserted now.
        side.insertItem(0, bow, false);
        side.insertItem(1, book, false);
        GeneratorEntity generator = put(world, pos.func_177984_a(), FineBlocks.generatorBlock);
        generator.energyBank.setEnergy(100000);
        tick(world, 100);
        // From below, slot 1 gives nothing yet: the item stays while it still has an enchantment.
        assertTrue(down.extractItem(1, 1, false).func_190926_b());
        // The first enchantment in the map comes out first, on a book from slot 0.
        assertEquals(Map.of(Enchantments.field_185305_q, 1), EnchantmentHelper.func_82781_a(down.extractItem(0, 1, false)));
        tick(world, 45);
        // The second enchantment arrives only after the first book was taken.
        assertEquals(Map.of(Enchantments.field_185307_s, 1), EnchantmentHelper.func_82781_a(down.extractItem(0, 1, false)));
        // With both enchantments moved, the bow can now be taken from below.
        assertFalse(down.extractItem(1, 1, false).func_77948_v());
    }

    @Test
    void shredderTurnsFineOreIntoTwoFineDust() {
        ServerWorld world = TestHost.world();
        ShredderEntity shredder = put(world, POS, FineBlocks.shredderBlock);
        GeneratorEntity generator = put(world, POS.func_177972_a(Direction.WEST), FineBlocks.generatorBlock);
        // One fuel item in the generator to the west powers the shredder.
        items(generator, null).insertItem(0, new ItemStack(Items.field_151044_h), false);
        ServerPlayerEntity player = TestHost.player(world, new ItemStack(FineBlocks.fineOre, 2));
        Minecraft mc = TestHost.client(player);
        useOn(player, POS, Direction.UP);
        assertInstanceOf(ShredderScreen.class, mc.field_71462_r);
        Slot input = player.field_71070_bA.func_75139_a(0);
        assertFalse(input.func_75214_a(new ItemStack(Blocks.field_150346_d)));
        assertTrue(input.func_75214_a(player.func_184614_ca()));
        // Only one of the two held ores goes into the input.
        input.func_75215_d(player.func_184614_ca().func_77979_a(1));
        // 1600 energy reaches it in 5 ticks, then 160 fuelled ticks, then the dust.
        tick(world, 166);
        // One tick before it finishes the output is still empty, which fixes the exact tick the
        // dust appears.
        assertTrue(player.field_71070_bA.func_75139_a(1).func_75211_c().func_190926_b());
        tick(world, 1);
        ItemStack dust = player.field_71070_bA.func_75139_a(1).func_75211_c();
        assertEquals(FineItems.fineDust, dust.func_77973_b());
        // One ore gives two dust, and the input is empty afterwards.
        assertEquals(2, dust.func_190916_E());
        assertTrue(input.func_75211_c().func_190926_b());
    }

    @Test
    void shredderTakesEveryItemOfAnOreRecipeAndSkipsRecipesWithNoItem() {
        ServerWorld world = TestHost.world();
        // Gold ore is the second item of an ore recipe that smelts to what fine dust smelts to.
        List<IRecipe<?>> added = List.of(
                new FurnaceRecipe(new ResourceLocation("test", "ores"), "", Ingredient.func_199804_a(Blocks.field_150365_q, Blocks.field_150352_o), new ItemStack(FineItems.fineIngot), 0, 200),
                new FurnaceRecipe(new ResourceLocation("test", "empty_tag"), "", Ingredient.func_199804_a(), new ItemStack(FineItems.fineIngot), 0, 200));
        // The finally block removes the added recipes even when an assertion fails.
        world.func_199532_z().func_199510_b().addAll(added);
        try {
            ShredderEntity shredder = put(world, POS, FineBlocks.shredderBlock);
            // An empty remainder means the shredder took the stack as input.
            assertTrue(items(shredder, null).insertItem(ShredderEntity.INPUT, new ItemStack(Blocks.field_150352_o), false).func_190926_b());
            fill(shredder);
            // 170 ticks is more than the 167 the fuelled shredder test needed.
            tick(world, 170);
            ItemStack dust = shredder.shredderItemHandler.getStackInSlot(ShredderEntity.MAIN_OUPUT);
            assertEquals(FineItems.fineDust, dust.func_77973_b());
            assertEquals(2, dust.func_190916_E());
        } finally {
            world.func_199532_z().func_199510_b().removeAll(added);
        }
    }

    @Test
    void shredderRefusesWhatItCannotShredAndWaitsForAFullCycleOfEnergyAndRoom() {
        ServerWorld world = TestHost.world();
        // poor gets 1599 energy, one short of the 1600 the other shredder test needs to run a
        // cycle.
        IItemHandler poor = items(put(world, POS, FineBlocks.shredderBlock), null);
        ShredderEntity full = put(world, POS.func_177982_a(2, 0, 0), FineBlocks.shredderBlock);
        ItemStack dust = new ItemStack(FineItems.fineDust), ore = new ItemStack(FineBlocks.fineOre);
        for (ItemStack refused : new ItemStack[] {dust, new ItemStack(FineItems.fineIngot), new ItemStack(Blocks.field_150366_p)})
            assertSame(refused, poor.insertItem(ShredderEntity.INPUT, refused, false));
        // Neither output slot accepts an inserted stack.
        assertSame(ore, poor.insertItem(ShredderEntity.MAIN_OUPUT, ore, false));
        assertSame(dust, poor.insertItem(ShredderEntity.SECOND_OUPUT, dust, false));
        poor.insertItem(ShredderEntity.INPUT, ore, false);
        IEnergyStorage energy = energy(world.func_175625_s(POS));
        energy.receiveEnergy(1599, false);
        items(full, null).insertItem(ShredderEntity.INPUT, ore, false);
        // With 63 dust in the main output, the two that a cycle makes do not fit.
        items(full, null).insertItem(ShredderEntity.MAIN_OUPUT, new ItemStack(FineItems.fineDust, 63), false);
        fill(full);
        tick(world, 400);
        // After 400 ticks neither shredder has run: poor still holds 1599, both inputs keep their
        // one ore, and full's output stays at 63.
        assertEquals(1599, energy.getEnergyStored());
        assertEquals(1, poor.getStackInSlot(ShredderEntity.INPUT).func_190916_E());
        assertEquals(1, full.shredderItemHandler.getStackInSlot(ShredderEntity.INPUT).func_190916_E());
        assertEquals(63, full.shredderItemHandler.getStackInSlot(ShredderEntity.MAIN_OUPUT).func_190916_E());
    }

    private static void press(Minecraft mc, String label, int times) {
        // The first widget whose message equals label; get throws if none matches.
        Button button = (Button) mc.field_71462_r.children().stream().filter(w -> w.getMessage().equals(label)).findFirst().get();
        for (int i = 0; i < times; i++)
            button.onPress();
    }

    @Test
    void acceleratorSpeedsUpTheMachineBehindItAndTakesItsStrengthFromTheScreen() {
        ServerWorld world = TestHost.world();
        ShredderEntity shredder = put(world, POS, FineBlocks.shredderBlock);
        items(shredder, null).insertItem(ShredderEntity.INPUT, new ItemStack(FineBlocks.fineOre), false);
        fill(shredder);
        ServerPlayerEntity player = TestHost.player(world, new ItemStack(FineBlocks.acceleratorBlock));
        // This flag stays on for the placing click and is turned off again before the
        // accelerator's screen is opened.
        player.func_226284_e_(true);
        useOn(player, POS, Direction.UP);
        BlockPos pos = POS.func_177984_a();
        // Placed on the top face, it faces UP and starts with ACTIVE off.
        assertEquals(Direction.UP, world.func_180495_p(pos).func_177229_b(AcceleratorBlock.field_176387_N));
        assertFalse(world.func_180495_p(pos).func_177229_b(AcceleratorBlock.ACTIVE));
        AcceleratorEntity accelerator = (AcceleratorEntity) world.func_175625_s(pos);
        accelerator.collector.setEnergy(1000);
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
        // Putting the block above the accelerator turns ACTIVE on; removing it turns ACTIVE off
        // again.
        assertTrue(world.func_180495_p(pos).func_177229_b(AcceleratorBlock.ACTIVE));
        // Alone the shredder needs about 160 ticks for its dust; with 10 extra ticks a tick, 15 do.
        tick(world, 15);
        assertEquals(2, shredder.shredderItemHandler.getStackInSlot(ShredderEntity.MAIN_OUPUT).func_190916_E());
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
        assertFalse(world.func_180495_p(pos).func_177229_b(AcceleratorBlock.ACTIVE));
        tick(world, 5);
        player.func_226284_e_(false);
        Minecraft mc = TestHost.client(player);
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(0.5, 65.5, 2.5), Direction.UP, pos, false);
        world.func_180495_p(pos).func_227031_a_(mc.field_71441_e, mc.field_71439_g, Hand.MAIN_HAND, hit);
        assertInstanceOf(AcceleratorScreen.class, mc.field_71462_r);
        // Rate 1 and 850 left: 150 of the 1000 were spent over the 15 active ticks, 10 a tick.
        assertTrue(drawn(mc).containsAll(List.of("Rate: 1", "Energy: 850")));
        // In the game the client has its own copy of the entity: so only SetSpeed changes this one.
        AcceleratorEntity onServer = new AcceleratorEntity();
        world.func_175690_a(pos, onServer);
        // Six presses up from 0 stop at 5 and six down stop at 0, so boostStrength stays between 0
        // and 5.
        press(mc, "Accelerate", 6);
        assertEquals(5, onServer.boostStrength);
        press(mc, "Decelerate", 6);
        assertEquals(0, onServer.boostStrength);
    }

    @Test
    void acceleratorPaysByTargetAndStrengthUpToItsRate() {
        ServerWorld world = TestHost.world();
        Block[] targets = {Blocks.field_150348_b, Blocks.field_150348_b, FineBlocks.shredderBlock, FineBlocks.generatorBlock, Blocks.field_150350_a};
        int[] strengths = {1, 3, 3, 1, 5};
        // Per index: the block under the accelerator, its strength and the energy spent in one
        // tick; the first two cases share a block and differ only in strength, 20 at 1 against 50
        // at 3.
        int[] spent = {20, 50, 30, 20, 0};
        AcceleratorEntity[] accelerators = new AcceleratorEntity[targets.length];
        for (int i = 0; i < targets.length; i++) {
            BlockPos target = POS.func_177982_a(2 * i, 0, 0);
            world.func_175656_a(target, targets[i].func_176223_P());
            // Each accelerator sits on its target with its facing set to UP, like the one placed
            // by hand in the previous test.
            world.func_175656_a(target.func_177984_a(), FineBlocks.acceleratorBlock.func_176223_P().func_206870_a(AcceleratorBlock.field_176387_N, Direction.UP));
            accelerators[i] = (AcceleratorEntity) world.func_175625_s(target.func_177984_a());
            // The same block as before, two above the target and on top of the accelerator,
            // switches it on.
            world.func_175656_a(target.func_177982_a(0, 2, 0), Blocks.field_150451_bX.func_176223_P());
            accelerators[i].boostStrength = (short) strengths[i];
            // 12800 fills the accelerator, so nothing can top it up during the tick.
            accelerators[i].collector.setEnergy(12800);
        }
        // Index 3, at x offset 6, is the generator target.
        GeneratorEntity generator = (GeneratorEntity) world.func_175625_s(POS.func_177982_a(6, 0, 0));
        items(generator, null).insertItem(0, new ItemStack(Items.field_151044_h), false);
        // Full accelerators, so the generator (ticking first) cannot top its one up; it gets no extra ticks.
        tick(world, 1);
        for (int i = 0; i < targets.length; i++)
            assertEquals(12800 - spent[i], accelerators[i].collector.getEnergyStored(), "case " + i);
        // 320 is one tick of burning with nothing given away.
        assertEquals(320, generator.energyBank.getEnergyStored());
    }
}
