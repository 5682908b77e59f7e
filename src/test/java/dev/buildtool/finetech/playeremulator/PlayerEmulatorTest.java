/*
 * Exercises the player emulator block end to end: a real player places it and sets it up through
 * its screen, and redstone beside it drives a fake player that digs, places, uses items or hits
 * mobs in front of it. The static helpers build stacks, set blocks, place an emulator already
 * facing east with an item in its hand slot, and spawn entities in the block it faces. Each test
 * takes a world from TestHost and advances it with TestHost.tick, so every assertion depends on
 * the tick count lining up with the emulator's update rate.
 */
package dev.buildtool.finetech.playeremulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FineBlocks;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.satako.gui.SwitchButton;
import dev.buildtool.satako.gui.TextField;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The player emulator, placed, set up through its screen and driven by redstone. */
class PlayerEmulatorTest {
    /**
     * POS is the emulator's position. FRONT is the block east of it, which an east-facing emulator
     * acts on. SIDE is the block south of it, where redstone powers the emulator from a side
     * rather than from its face.
     */
    static final BlockPos POS = new BlockPos(2, 64, 0), FRONT = POS.func_177972_a(Direction.EAST), SIDE = POS.func_177972_a(Direction.SOUTH);

    /**
     * Looks up the registered item by its id and only then sets the count.
     */
    static ItemStack stack(String id, int count) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
        stack.func_190920_e(count);
        return stack;
    }

    static void set(ServerWorld world, BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    /** An emulator at POS facing east with the given stack in its hand slot. */
    static PlayerEmulatorEntity emulator(ServerWorld world, ItemStack held) {
        // Sets the emulator block directly with its facing property set to EAST, skipping
        // placement, so that FRONT is its target.
        world.func_175656_a(POS, FineBlocks.emulatorBlock.func_176223_P().func_206870_a(PlayerEmulatorBlock.field_176387_N, Direction.EAST));
        // The cast relies on the emulator block creating a PlayerEmulatorEntity at POS.
        PlayerEmulatorEntity emulator = (PlayerEmulatorEntity) world.func_175625_s(POS);
        emulator.rightHand.setStackInSlot(0, held);
        return emulator;
    }

    static <T extends LivingEntity> T inFront(ServerWorld world, T entity) {
        // x 3.5 and z 0.5 is the centre of FRONT (3, 64, 0), so the entity stands in the block
        // that an east-facing emulator at POS targets.
        entity.func_70107_b(3.5, 64, 0.5);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Drives the open screen by child index, taking child 0 as the mode switch and child 1 as the
     * rate field. The emulator's settings are checked right after the screen is closed with null.
     */
    static void closeWith(Minecraft mc, String rate, boolean pressSwitch) {
        if (pressSwitch)
            ((SwitchButton) mc.field_71462_r.children().get(0)).onPress();
        ((TextField) mc.field_71462_r.children().get(1)).func_146180_a(rate);
        mc.func_147108_a(null);
    }

    @Test
    void placedSetUpInItsScreenAndPoweredItDigsTheBlockInFront() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, stack("fine_technology:player_emulator", 2));
        // A yaw of 270 makes the player face east, so the placed emulator faces EAST, as the next
        // assertion checks.
        player.field_70177_z = 270;
        set(world, POS.func_177977_b(), Blocks.field_150348_b);
        // Using the top face of the stone under POS puts the emulator at POS.
        TestHost.useOn(player, POS.func_177977_b(), Direction.UP);
        assertEquals(Direction.EAST, world.func_180495_p(POS).func_177229_b(PlayerEmulatorBlock.field_176387_N));
        // While the player sneaks, using the emulator places a second one on top of it instead of
        // opening its screen, and that one faces WEST.
        player.func_226284_e_(true);
        TestHost.useOn(player, POS, Direction.UP);
        assertEquals(Direction.WEST, world.func_180495_p(POS.func_177984_a()).func_177229_b(PlayerEmulatorBlock.field_176387_N));
        player.func_226284_e_(false);
        PlayerEmulatorEntity emulator = (PlayerEmulatorEntity) world.func_175625_s(POS);
        // Placing the emulator adds its fake player to the world's player list, and breaking the
        // block at the end removes it.
        assertTrue(world.func_217369_A().contains(emulator.fakePlayer));

        Minecraft mc = TestHost.client(player);
        TestHost.useOn(player, POS, Direction.WEST);
        assertInstanceOf(EmulatorScreen.class, mc.field_71462_r);
        // A rate that is not a number sends nothing.
        closeWith(mc, "fast", false);
        // 20 is the starting rate, left unchanged by the non-numeric text.
        assertEquals(20, emulator.updateRate);
        TestHost.useOn(player, POS, Direction.WEST);
        // Slot 0 of the EmulatorContainer is the emulator's hand slot, so the pickaxe put there
        // through the menu is what the fake player uses.
        Slot hand = assertInstanceOf(EmulatorContainer.class, player.field_71070_bA).func_75139_a(0);
        hand.func_75215_d(stack("fine_technology:fine_pickaxe", 1));
        // Pressing the switch turns right-click off, and the rate -4 is stored as 0, as the next
        // two assertions show.
        closeWith(mc, "-4", true);
        assertFalse(emulator.rightClick);
        assertEquals(0, emulator.updateRate);

        set(world, FRONT, Blocks.field_150348_b);
        set(world, SIDE, Blocks.field_150451_bX);
        // Rate 0 digs every tick: 31 digs at hand speed, as the speed comes from FakePlayer2's own
        // (empty) inventory; the held pickaxe makes the stone harvestable and wears.
        TestHost.tick(world, 31);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(FRONT).func_177230_c());
        // Digging the stone once costs the pickaxe one point of durability.
        assertEquals(1, hand.func_75211_c().func_77952_i());
        // A block put in front afterwards is dug too.
        set(world, FRONT, Blocks.field_150348_b);
        // 40 ticks leaves room for the 31 that one dig takes, and the damage reaches 2.
        TestHost.tick(world, 40);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(FRONT).func_177230_c());
        assertEquals(2, hand.func_75211_c().func_77952_i());

        FakePlayer2 fakePlayer = emulator.fakePlayer;
        // The real player breaking the block at POS removes the fake player from the world.
        player.field_71134_c.func_180237_b(POS);
        assertFalse(world.func_217369_A().contains(fakePlayer));
    }

    @Test
    void rightClickEveryRateTicksPlacesTheHeldBlockOrUsesTheHeldItem() {
        ServerWorld world = TestHost.world();
        // The emulator is left with its defaults: right-click mode and a rate of 20 ticks.
        PlayerEmulatorEntity emulator = emulator(world, stack("minecraft:stone", 2));
        set(world, SIDE, Blocks.field_150451_bX);
        // Powered from SIDE, the emulator does nothing for 19 ticks, and the 20th tick places one
        // stone from the hand slot into FRONT, leaving 1 of the 2.
        TestHost.tick(world, 19);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(FRONT).func_177230_c());
        TestHost.tick(world, 1);
        assertEquals(Blocks.field_150348_b, world.func_180495_p(FRONT).func_177230_c());
        assertEquals(1, emulator.rightHand.getStackInSlot(0).func_190916_E());

        set(world, FRONT, Blocks.field_150350_a);
        emulator.rightHand.setStackInSlot(0, stack("fine_technology:skinning_knife", 1));
        // The cow stands in FRONT, so the next right-click targets it instead of a block.
        CowEntity cow = inFront(world, new CowEntity(EntityType.field_200796_j, world));
        TestHost.tick(world, 20);
        // Using the knife on the cow brings its health down to 18 and wears the knife by one
        // point.
        assertEquals(18, cow.func_110143_aJ());
        assertEquals(1, emulator.rightHand.getStackInSlot(0).func_77952_i());

        cow.func_70106_y();
        emulator.rightHand.setStackInSlot(0, stack("fine_technology:trader", 1));
        TestHost.tick(world, 20);
        // With no merchant nearby, using the trader sends the key ft.no.merchants.found as the
        // fake player's first message.
        assertEquals("ft.no.merchants.found", ((TranslationTextComponent) emulator.fakePlayer.messages.get(0)).func_150268_i());
    }

    @Test
    void leftClickHitsOnlyMobsAndOnlyWhilePoweredFromASide() {
        ServerWorld world = TestHost.world();
        PlayerEmulatorEntity emulator = emulator(world, stack("fine_technology:fine_sword", 1));
        // Left-click mode with a rate of 2 ticks.
        emulator.rightClick = false;
        emulator.updateRate = 2;
        // A player standing in FRONT checks that the emulator does not hit players.
        ServerPlayerEntity other = inFront(world, new ServerPlayerEntity(world, "other"));
        set(world, FRONT, Blocks.field_150451_bX);
        // Redstone only on the emulator's face, at FRONT, schedules no tick for it.
        assertFalse(scheduled(world));

        set(world, SIDE, Blocks.field_150451_bX);
        TestHost.tick(world, 10);
        // Side power schedules the tick, yet 10 ticks of swinging leave the player at full health.
        assertTrue(scheduled(world));
        assertEquals(20, other.func_110143_aJ());

        other.func_70106_y();
        CowEntity cow = inFront(world, new CowEntity(EntityType.field_200796_j, world));
        // Two ticks match the rate of 2, which gives one hit.
        TestHost.tick(world, 2);
        // 20 - (1 + the sword's 5.5)
        assertEquals(13.5f, cow.func_110143_aJ());

        set(world, SIDE, Blocks.field_150350_a);
        // Once SIDE loses power, no further tick is scheduled and the cow's health stays the same.
        TestHost.tick(world, 2);
        assertFalse(scheduled(world));
        assertEquals(13.5f, cow.func_110143_aJ());

        // Facing down, it hits the mob below with its sword too.
        BlockPos above = POS.func_177982_a(0, 3, 0);
        // This emulator sits at y 67 facing DOWN, so it acts on the block at y 66.
        world.func_175656_a(above, FineBlocks.emulatorBlock.func_176223_P().func_206870_a(PlayerEmulatorBlock.field_176387_N, Direction.DOWN));
        PlayerEmulatorEntity facingDown = (PlayerEmulatorEntity) world.func_175625_s(above);
        facingDown.rightHand.setStackInSlot(0, stack("fine_technology:fine_sword", 1));
        facingDown.rightClick = false;
        CowEntity below = new CowEntity(EntityType.field_200796_j, world);
        // (2.5, 66, 0.5) is the centre of the block directly below the second emulator.
        below.func_70107_b(2.5, 66, 0.5);
        world.func_217376_c(below);
        set(world, above.func_177972_a(Direction.NORTH), Blocks.field_150451_bX);
        TestHost.tick(world, 20);
        assertEquals(13.5f, below.func_110143_aJ());
    }

    /**
     * True when a block tick for the emulator block is pending at POS, which the tests treat as
     * the emulator running.
     */
    static boolean scheduled(ServerWorld world) {
        return world.func_205220_G_().func_205359_a(POS, FineBlocks.emulatorBlock);
    }
}
