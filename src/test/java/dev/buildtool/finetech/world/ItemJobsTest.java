/*
 * Tests several tool items in a fresh TestHost world with a block at STONE and a player holding
 * the item under test. hold builds the world and player and returns the held stack so a test can
 * check its damage afterwards. all, item and spawn are shared helpers from WorldJobsTest. The
 * checks cover flight granted by an item in the main inventory, tools that place a block item
 * taken from the inventory, and shears whose drops are single block items. They also cover an
 * object mover that carries one block with its contents or one mob, and a knife that hits two
 * animal types for 2 health.
 */
package dev.buildtool.finetech.world;

import static dev.buildtool.finetech.world.WorldJobsTest.all;
import static dev.buildtool.finetech.world.WorldJobsTest.item;
import static dev.buildtool.finetech.world.WorldJobsTest.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Flight item, fine tools, fine shears, object mover, skinning knife. */
class ItemJobsTest {
    /**
     * Support block for the tool and mover tests. The clicked face, NORTH or UP, decides which
     * neighbour a placement uses.
     */
    private static final BlockPos STONE = new BlockPos(0, 63, 2);

    /**
     * Both fields are replaced by hold at the start of each test, so tests share no world or
     * player.
     */
    private ServerWorld world;
    private ServerPlayerEntity player;

    /** The registries are read before a test's world is made, so the mod loads first. */
    @BeforeAll
    static void loadTheMod() {
        FMLLoader.load();
    }

    /** A world with a stone block, and a player holding the stack. */
    private ItemStack hold(ItemStack held) {
        // A new world on every call, so the loop that calls hold once per tool starts each round
        // fresh.
        world = TestHost.world();
        world.func_175656_a(STONE, Blocks.field_150348_b.func_176223_P());
        player = TestHost.player(world, held);
        return held;
    }

    private String lastMessage() {
        // Reads the translation key of the newest message the player received. The cast expects a
        // translation component.
        return ((TranslationTextComponent) player.messages.get(player.messages.size() - 1)).func_150268_i();
    }

    @Test
    void flightThingyInTheMainInventoryLetsASurvivalPlayerFly() {
        hold(ItemStack.field_190927_a);
        PlayerAbilities abilities = player.field_71075_bZ;
        List<ItemStack> main = player.field_71071_by.field_70462_a;
        // Slot 20 of the main list lies outside the 9 hotbar slots, so the item need not be in the
        // hotbar.
        main.set(20, new ItemStack(FineItems.flightThingy));
        // Posting the login event on the Forge bus runs the check, after which both field_75100_b
        // and field_75101_c are true.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertTrue(abilities.field_75100_b && abilities.field_75101_c);

        main.set(20, ItemStack.field_190927_a);
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(FineItems.flightThingy));
        // func_70664_aZ runs the check again. With the item only in the off hand, both flags are
        // cleared.
        player.func_70664_aZ();
        assertFalse(abilities.field_75100_b || abilities.field_75101_c, "the off hand is not the main inventory");
        main.set(20, new ItemStack(FineItems.flightThingy));
        // Back in the main list, only field_75101_c is set again, and field_75100_b stays false.
        player.func_70664_aZ();
        assertTrue(abilities.field_75101_c && !abilities.field_75100_b);

        main.set(20, ItemStack.field_190927_a);
        // With field_75098_d and field_75100_b set and no item anywhere, the check leaves both
        // flags true.
        abilities.field_75098_d = abilities.field_75100_b = true;
        player.func_70664_aZ();
        assertTrue(abilities.field_75100_b && abilities.field_75101_c, "creative players are untouched");
    }

    @Test
    void fineToolsPlaceTheFirstLightGivingBlockItemAgainstTheClickedFace() {
        for (String tool : List.of("fine_axe", "fine_pickaxe", "fine_shovel", "fine_sword")) {
            hold(new ItemStack(item(tool)));
            ItemStack dirt = new ItemStack(Blocks.field_150346_d, 5);
            ItemStack brewingStand = new ItemStack(Blocks.field_150382_bo, 5);
            // Main slots 1 to 3 hold dirt, the brewing stand stack, and a field_150426_aN stack.
            // The tool skips dirt and uses the brewing stand before the later stack.
            player.field_71071_by.field_70462_a.set(1, dirt);
            player.field_71071_by.field_70462_a.set(2, brewingStand);
            player.field_71071_by.field_70462_a.set(3, new ItemStack(Blocks.field_150426_aN, 5));
            assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, STONE, Direction.NORTH), tool);
            // The block lands at STONE's NORTH neighbour. One item leaves the brewing stand stack
            // while dirt keeps all 5.
            assertEquals(Blocks.field_150382_bo, world.func_180495_p(STONE.func_177972_a(Direction.NORTH)).func_177230_c(), tool);
            assertEquals(List.of(5, 4), List.of(dirt.func_190916_E(), brewingStand.func_190916_E()), tool);
        }
    }

    @Test
    void fineToolsPlaceNothingWithAFullOffHandOrNoLightGivingBlockItem() {
        hold(new ItemStack(item("fine_pickaxe")));
        ItemStack glowstone = new ItemStack(Blocks.field_150426_aN, 5);
        player.field_71071_by.field_70462_a.set(1, glowstone);
        // An item in the off hand stops placement even though slot 1 holds the glowstone stack.
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151044_h));
        assertEquals(ActionResultType.PASS, TestHost.useOn(player, STONE, Direction.UP));
        // With the off hand empty again, slot 1 now holds only dirt, so nothing qualifies and the
        // use passes.
        player.field_71071_by.field_70462_a.set(1, new ItemStack(Blocks.field_150346_d, 5));
        player.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
        assertEquals(ActionResultType.PASS, TestHost.useOn(player, STONE, Direction.UP));
        // Neither attempt placed anything above STONE or spent any of the 5 glowstone.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(STONE.func_177984_a()).func_177230_c());
        assertEquals(5, glowstone.func_190916_E());
    }

    @Test
    void fineShearsShearAMobWithOneDurabilityPoint() {
        ItemStack shears = hold(new ItemStack(item("fine_shears")));
        // A sheep at (2.5, 64, 0.5), within reach of the player.
        SheepEntity sheep = spawn(EntityType.field_200737_ac, world, 2.5, 64, 0.5);
        assertEquals(ActionResultType.SUCCESS, player.func_190775_a(sheep, Hand.MAIN_HAND));
        assertTrue(sheep.func_70892_o());
        List<ItemEntity> drops = all(world, ItemEntity.class);
        // The number of drops varies, so only the range 1 to 3 is checked.
        assertTrue(drops.size() >= 1 && drops.size() <= 3);
        for (ItemEntity drop : drops) {
            // Each drop is one field_196556_aL block item, appearing at y 65.
            assertEquals(List.of(Blocks.field_196556_aL.func_199767_j(), 1), List.of(drop.func_92059_d().func_77973_b(), drop.func_92059_d().func_190916_E()));
            assertEquals(65, drop.func_226278_cu_());
        }
        assertEquals(1, shears.func_77952_i());
    }

    @Test
    void fineShearsShearOnlyOnTheServerAndAddUpToFortuneExtraToEachDrop() {
        ItemStack shears = hold(new ItemStack(item("fine_shears")));
        // Level 3 of field_185308_t on the shears lets each drop's count rise to at most 4 in the
        // later check.
        EnchantmentHelper.func_82782_a(Map.of(Enchantments.field_185308_t, 3), shears);
        Minecraft mc = TestHost.client(player);
        SheepEntity clientSheep = EntityType.field_200737_ac.func_200721_a(mc.field_71441_e);
        // On the client the use passes, the sheep keeps its state and the shears take no damage.
        assertEquals(ActionResultType.PASS, mc.field_71439_g.func_190775_a(clientSheep, Hand.MAIN_HAND));
        assertFalse(clientSheep.func_70892_o());
        assertEquals(0, shears.func_77952_i());

        // Ten sheep 3 blocks apart along x at z 3 give many drops, so some count above 1 is
        // likely. Each shear costs one point, 10 in total.
        for (int i = 0; i < 10; i++)
            player.func_190775_a(spawn(EntityType.field_200737_ac, world, 3 * i, 64, 3), Hand.MAIN_HAND);
        List<Integer> counts = new ArrayList<>();
        all(world, ItemEntity.class).forEach(drop -> counts.add(drop.func_92059_d().func_190916_E()));
        assertTrue(counts.stream().allMatch(count -> count >= 1 && count <= 4), counts.toString());
        assertTrue(counts.stream().anyMatch(count -> count > 1), counts.toString());
        assertEquals(10, shears.func_77952_i());
    }

    @Test
    void objectMoverCarriesABlockWithItsDataThenAMob() {
        ItemStack mover = hold(new ItemStack(item("object_mover")));
        player.func_226284_e_(true);
        BlockPos chest = new BlockPos(0, 64, 3);
        // A tier 2 strong chest with 7 items in slot 80, its last slot, shows whether contents
        // travel with the block.
        world.func_175656_a(chest, FineBlocks.strongChestBlock2.func_176223_P());
        chestItems(chest).insertItem(80, new ItemStack(Items.field_151045_i, 7), false);
        // Picking the chest up leaves air, and the mover's tooltip then names the carried block.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, chest, Direction.UP));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(chest).func_177230_c());
        List<ITextComponent> tooltip = new ArrayList<>();
        mover.func_77973_b().func_77624_a(mover, world, tooltip, null);
        assertEquals("Block: Stronger chest", tooltip.get(0).func_150260_c());

        // Using STONE's UP face puts the carried chest above it, with the same state and the same
        // 7 items.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, STONE, Direction.UP));
        BlockPos placed = STONE.func_177984_a();
        assertEquals(FineBlocks.strongChestBlock2.func_176223_P(), world.func_180495_p(placed));
        assertEquals(7, chestItems(placed).getStackInSlot(80).func_190916_E());

        LivingEntity cow = spawn(EntityType.field_200796_j, world, 3.5, 64, 0.5);
        // Health set to 7 so the released cow can be shown to keep it.
        cow.func_70606_j(7);
        assertEquals(ActionResultType.SUCCESS, player.func_190775_a(cow, Hand.MAIN_HAND));
        assertTrue(all(world, CowEntity.class).isEmpty());
        // Using the placed chest's UP face releases the cow at (0.5, 65, 2.5) with its 7 health.
        // The four successful uses leave the mover at damage 4.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, placed, Direction.UP));
        CowEntity moved = all(world, CowEntity.class).get(0);
        assertEquals(List.of(0.5, 65.0, 2.5, 7f), List.of(moved.func_226277_ct_(), moved.func_226278_cu_(), moved.func_226281_cx_(), moved.func_110143_aJ()));
        assertEquals(4, mover.func_77952_i());
    }

    private IItemHandler chestItems(BlockPos pos) {
        // Gets the item handler capability of the block entity at pos, and null when it offers
        // none.
        return world.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
    }

    @Test
    void objectMoverRefusesUnbreakableBlocksAndASecondThing() {
        ItemStack mover = hold(new ItemStack(item("object_mover")));
        player.func_226284_e_(true);
        BlockPos bedrock = new BlockPos(2, 64, 0);
        world.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
        // The bedrock block is refused with FAIL and the ft.unbreakable message, and the block
        // stays.
        assertEquals(ActionResultType.FAIL, TestHost.useOn(player, bedrock, Direction.UP));
        assertEquals("ft.unbreakable", lastMessage());
        assertEquals(Blocks.field_150357_h, world.func_180495_p(bedrock).func_177230_c());

        // Another player is never picked up.
        ServerPlayerEntity other = new ServerPlayerEntity(world, "other");
        other.func_70107_b(3.5, 64, 0.5);
        // Using the mover on another player passes and leaves that player alive.
        assertEquals(ActionResultType.PASS, player.func_190775_a(other, Hand.MAIN_HAND));
        assertTrue(other.func_70089_S());

        // Picking up STONE fills the mover, so the sheep after it is refused with the one-thing
        // message. Only this pickup costs damage, giving 1.
        assertEquals(ActionResultType.SUCCESS, TestHost.useOn(player, STONE, Direction.UP));
        SheepEntity sheep = spawn(EntityType.field_200737_ac, world, 3.5, 64, 0.5);
        assertEquals(ActionResultType.PASS, player.func_190775_a(sheep, Hand.MAIN_HAND));
        assertEquals("ft.can.carry.only.one.thing", lastMessage());
        assertTrue(sheep.func_70089_S());
        assertEquals(1, mover.func_77952_i());
    }

    @Test
    void skinningKnifeSkinsCowsAndHorsesAndHitsOtherMobsNormally() {
        ItemStack knife = hold(new ItemStack(item("skinning_knife")));
        // Each of the two animal types loses exactly 2 health from one SUCCESS use, and the knife
        // wears by one point per hit.
        for (EntityType<? extends LivingEntity> type : List.of(EntityType.field_200796_j, EntityType.field_200762_B)) {
            LivingEntity animal = spawn(type, world, 2.5, 64, 0.5);
            float health = animal.func_110143_aJ();
            assertEquals(ActionResultType.SUCCESS, player.func_190775_a(animal, Hand.MAIN_HAND));
            assertEquals(health - 2, animal.func_110143_aJ());
        }
        // Any drops are single field_151116_aA items, at most one per animal hit.
        for (ItemEntity drop : all(world, ItemEntity.class))
            assertEquals(List.of(Items.field_151116_aA, 1), List.of(drop.func_92059_d().func_77973_b(), drop.func_92059_d().func_190916_E()));
        assertTrue(all(world, ItemEntity.class).size() <= 2);
        assertEquals(2, knife.func_77952_i());

        SheepEntity sheep = spawn(EntityType.field_200737_ac, world, 2.5, 64, 0.5);
        float health = sheep.func_110143_aJ();
        // A sheep is not skinned: the use passes, and both its health and the knife's damage stay
        // as before.
        assertEquals(ActionResultType.PASS, player.func_190775_a(sheep, Hand.MAIN_HAND));
        assertEquals(health, sheep.func_110143_aJ());
        assertEquals(2, knife.func_77952_i());
    }
}
