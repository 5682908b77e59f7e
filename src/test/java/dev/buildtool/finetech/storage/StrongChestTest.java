/*
 * Checks the three strong chest tiers and the chest upgrade item in a test world built by
 * TestHost. Each test places a chest by using its item on the block below CHEST. It then drives
 * the chest through player use, the menu's shift-click move and the chest's item handler, and
 * reads back slot counts, the menu's slot layout and the block's reading at CHEST. The upgrade
 * test follows one chest from tier 1 to tier 3, where each step swaps both the block and its block
 * entity. It then round-trips the last entity through save and load.
 */
package dev.buildtool.finetech.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.finetech.strongchest.StrongChestContainer;
import dev.buildtool.finetech.strongchest.StrongChestEntity;
import dev.buildtool.finetech.strongchest.StrongChestScreen;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Strong chests and the chest upgrade. */
class StrongChestTest {
    /**
     * Fixed chest position shared by both tests. place sets a block just below it and clicks that
     * block's UP face, so the chest appears here.
     */
    private static final BlockPos CHEST = new BlockPos(0, 64, 2);

    /** The registries are read before a test's world is made, so the mod loads first. */
    @BeforeAll
    static void loadTheMod() {
        FMLLoader.load();
    }

    /** Places the chest with its item on the stone below CHEST, as a player does. */
    private static StrongChestEntity place(ServerPlayerEntity player, Block chest) {
        // The support block is set first so the click on its UP face has a block to land on. It
        // goes into the player's own world, the same one the lookup below reads.
        player.field_70170_p.func_175656_a(CHEST.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        // One chest item replaces whatever the main hand held, and useOn then uses it.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(chest));
        TestHost.useOn(player, CHEST.func_177977_b(), Direction.UP);
        // The cast expects placement to have left a StrongChestEntity at CHEST.
        return (StrongChestEntity) player.field_70170_p.func_175625_s(CHEST);
    }

    /**
     * Reads the value the block at CHEST reports for its current state and position. The tests
     * expect 0 when the chest is empty, 1 with one stack of 64 in any tier, and 15 when every slot
     * holds 64.
     */
    private static int comparator(ServerWorld world) {
        BlockState state = world.func_180495_p(CHEST);
        return state.func_177230_c().func_180641_l(state, world, CHEST);
    }

    @Test
    void eachTierOpensItsGridAndShiftClickMovesBothWays() {
        // Parallel arrays: tier index 0 to 2 picks the block and its slot count. 54, 81 and 108
        // are 6 rows of 9, 9 rows of 9, and 9 rows of 12.
        Block[] tiers = {FineBlocks.strongChestBlock1, FineBlocks.strongChestBlock2, FineBlocks.strongChestBlock3};
        int[] sizes = {54, 81, 108};
        for (int tier = 0; tier < 3; tier++) {
            // Each tier gets its own world, player and client, so the screen and block entity of
            // one round cannot affect the next.
            ServerWorld world = TestHost.world();
            ServerPlayerEntity player = TestHost.player(world, ItemStack.field_190927_a);
            Minecraft mc = TestHost.client(player);
            StrongChestEntity chest = place(player, tiers[tier]);
            int size = sizes[tier];
            assertEquals(size, chest.itemHandler.getSlots());
            // Using the chest's NORTH face opens the chest menu on the server player and, through
            // the TestHost client, the chest screen.
            assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, CHEST, Direction.NORTH));
            StrongChestContainer menu = assertInstanceOf(StrongChestContainer.class, player.field_71070_bA);
            assertInstanceOf(StrongChestScreen.class, mc.field_71462_r);
            // The menu holds every chest slot plus the player's 36. The next check puts the last
            // chest slot at x = 3 + 18 * (columns - 1), which is 147 for 9 columns and 201 for the
            // 12 of tier 3.
            assertEquals(size + 36, menu.field_75151_b.size());
            // the grid is 9 columns wide, 12 for tier 3; menu slot `size` is the player's first main slot
            assertEquals(tier == 2 ? 3 + 18 * 11 : 3 + 18 * 8, menu.func_75139_a(size - 1).field_75223_e);
            assertEquals(0, comparator(world));

            // Index 9 is the first main slot after the 9 hotbar slots, shown by the menu at index
            // size, so the shift click below moves this stack of 64.
            player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151044_h, 64));
            // Shift-clicking the player slot moves the whole stack into the chest range, where it
            // fills chest slot 0.
            menu.func_82846_b(player, size);
            assertEquals(64, chest.itemHandler.getStackInSlot(0).func_190916_E());
            assertEquals(1, comparator(world));
            // Shift-clicking chest slot 0 sends all 64 back in one call, and with the chest empty
            // again the reading falls to 0.
            menu.func_82846_b(player, 0);
            assertEquals(0, comparator(world));
            // back into the player's range, from its end: the last hotbar slot
            assertEquals(64, player.field_71071_by.func_70301_a(8).func_190916_E());
            // Every slot is filled directly through the item handler, without the menu, to reach
            // the top reading of 15.
            for (int slot = 0; slot < size; slot++)
                chest.itemHandler.setStackInSlot(slot, new ItemStack(Items.field_151044_h, 64));
            assertEquals(15, comparator(world));
        }
    }

    /**
     * Starts with a tier 1 chest holding 7 items in slot 53, its last slot, and three upgrade
     * items in the main hand.
     */
    @Test
    void upgradeRaisesTheTierKeepingItemsAndPassesOnTheLastTier() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, ItemStack.field_190927_a);
        StrongChestEntity chest = place(player, FineBlocks.strongChestBlock1);
        chest.itemHandler.setStackInSlot(53, new ItemStack(Items.field_151044_h, 7));
        // The upgrade item is looked up by registry name under the mod id. A stack of 3 shows how
        // many each upgrade takes.
        ItemStack upgrades = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(FT.ID, "chest_upgrade")), 3);
        player.func_184611_a(Hand.MAIN_HAND, upgrades);

        // Used on the block under the chest, the upgrade passes and nothing is spent. Only a use
        // on the chest itself acts.
        assertEquals(ActionResultType.PASS, TestHost.useOn(player, CHEST.func_177977_b(), Direction.UP));
        // The upgrade swaps the block at CHEST for tier 2 and creates a new block entity, so chest
        // is fetched again before counting its 81 slots.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, CHEST, Direction.NORTH));
        assertSame(FineBlocks.strongChestBlock2, world.func_180495_p(CHEST).func_177230_c());
        chest = (StrongChestEntity) world.func_175625_s(CHEST);
        assertEquals(81, chest.itemHandler.getSlots());
        assertEquals(2, upgrades.func_190916_E());
        // Slot 80 exists only from tier 2 on, so this stack shows whether the next upgrade keeps
        // slots beyond tier 1's range.
        chest.itemHandler.setStackInSlot(80, new ItemStack(Items.field_151042_j, 5));

        // With field_75098_d set, the second upgrade still raises the chest to tier 3 but leaves
        // the stack at 2.
        player.field_71075_bZ.field_75098_d = true;
        TestHost.useOn(player, CHEST, Direction.NORTH);
        assertSame(FineBlocks.strongChestBlock3, world.func_180495_p(CHEST).func_177230_c());
        assertEquals(2, upgrades.func_190916_E());
        // saved and loaded through the registered type, the tier 3 chest keeps its size and items
        StrongChestEntity loaded = BlockEntities.STRONG_CHEST.func_200968_a();
        loaded.func_145839_a(world.func_175625_s(CHEST).func_189515_b(new CompoundNBT()));
        assertEquals(108, loaded.itemHandler.getSlots());
        assertEquals(7, loaded.itemHandler.getStackInSlot(53).func_190916_E());
        assertEquals(5, loaded.itemHandler.getStackInSlot(80).func_190916_E());

        // Fetched again so the next check can show that a use at the last tier replaces neither
        // the block nor its entity.
        chest = (StrongChestEntity) world.func_175625_s(CHEST);
        // At tier 3 the use falls through to opening the chest menu instead.
        TestHost.useOn(player, CHEST, Direction.NORTH);
        assertSame(FineBlocks.strongChestBlock3, world.func_180495_p(CHEST).func_177230_c());
        assertSame(chest, world.func_175625_s(CHEST));
        assertInstanceOf(StrongChestContainer.class, player.field_71070_bA);
    }
}
