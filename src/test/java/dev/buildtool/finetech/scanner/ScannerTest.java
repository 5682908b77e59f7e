/*
 * Tests the scanner item across client and server. setUp gives a player a scanner, a client view
 * and one tick. open() uses the held scanner to show ScannerUI. start() presses the mode buttons,
 * fills the query and range fields, presses Start search and joins the threads that the press
 * started, so the server's result is in the item's tag before the assertions run. Results are read
 * from the tag keys named in ScannerItem, from chat messages as translation keys, and from the HUD
 * as the strings the font renderer recorded while drawing.
 */
package dev.buildtool.finetech.scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.finetech.launcher.SearchPacket;
import dev.buildtool.satako.gui.TextField;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The scanner's screen sends a search; the server writes the nearest match to the tag; the HUD shows it. */
class ScannerTest {
    private ServerWorld world;
    private ServerPlayerEntity player;
    private Minecraft mc;

    /** A fresh scanner (no tag) that has been in the inventory for one tick. */
    @BeforeEach
    void setUp() {
        world = TestHost.world();
        player = TestHost.player(world, new ItemStack(FineItems.scanner));
        mc = TestHost.client(player);
        TestHost.tick(world, 1);
    }

    private void open() {
        // Uses the held scanner on the client side, with the client's world and player, which
        // opens the screen.
        player.func_184614_ca().func_77957_a(mc.field_71441_e, mc.field_71439_g, Hand.MAIN_HAND);
    }

    private Widget widget(String text) {
        // Returns the first child whose message equals text. get() throws when there is none,
        // which fails the test.
        return mc.field_71462_r.children().stream().filter(w -> w.getMessage().equals(text)).findFirst().get();
    }

    private List<TextField> fields() {
        // By the screen's child order, field 0 is the search query and field 1 is the range.
        return mc.field_71462_r.children().stream().filter(w -> w instanceof TextField).map(w -> (TextField) w).collect(Collectors.toList());
    }

    /** Presses the given buttons, fills search and range, presses Start search and waits for the server's threads. */
    private CompoundNBT start(String query, String range, String... presses) throws InterruptedException {
        for (String press : presses)
            ((Button) widget(press)).onPress();
        fields().get(0).func_146180_a(query);
        fields().get(1).func_146180_a(range);
        // Takes a snapshot of the live threads before the press, so that only threads started by
        // the press are joined.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ((Button) widget("Start search")).onPress();
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread))
                thread.join(3000);
        return player.func_184614_ca().func_77978_p();
    }

    private List<String> hud() {
        // Clears the recorded draws first, so the list holds only the text drawn by this single
        // overlay render.
        mc.field_71466_p.drawn.clear();
        mc.field_71456_v.func_175180_a(0f);
        return mc.field_71466_p.drawn.stream().map(FontRenderer.Drawn::text).collect(Collectors.toList());
    }

    private static List<String> messages(PlayerEntity player) {
        // Casts every message, so any message that is not a TranslationTextComponent fails the
        // test.
        return player.messages.stream().map(m -> ((TranslationTextComponent) m).func_150268_i()).collect(Collectors.toList());
    }

    private <T extends Entity> T spawn(T entity, double x) {
        // Puts the entity at the given x on the line y 64, z 0.5 and adds it to the world.
        entity.func_70107_b(x, 64, 0.5);
        world.func_217376_c(entity);
        return entity;
    }

    @Test
    void blockSearchFromTheScreenFindsTheNearestBlockAndTheHudShowsIt() throws InterruptedException {
        // There are two diamond ores, at x -8 and x 5, and the search with range 10 picks the one
        // at x 5.
        world.func_175656_a(new BlockPos(-8, 64, 0), Blocks.field_150482_ag.func_176223_P());
        world.func_175656_a(new BlockPos(5, 64, 0), Blocks.field_150482_ag.func_176223_P());

        open();
        assertInstanceOf(ScannerUI.class, mc.field_71462_r);
        assertTrue(widget("Block id").visible);
        assertFalse(widget("Mob name").visible);
        assertFalse(widget("Village").visible);
        // 80 is the range shown for a scanner that has no stored range.
        assertEquals("80", fields().get(1).func_146179_b());

        CompoundNBT tag = start("minecraft:diamond_ore", "10");
        // A valid search closes the screen.
        assertNull(mc.field_71462_r);
        assertEquals(List.of("ft.search.started"), messages(player));
        // Positions are stored as the packed long of the BlockPos.
        assertEquals(new BlockPos(5, 64, 0).func_218275_a(), tag.func_74763_f(ScannerItem.BLOCK_POSITION));
        assertEquals(10, tag.func_74765_d(ScannerItem.RANGE));
        // A successful search costs one point of durability.
        assertEquals(1, player.func_184614_ca().func_77952_i());
        // The HUD names the block by its translation key and gives the distance.
        assertEquals(List.of("block.minecraft.diamond_ore 4 blocks away"), hud());
    }

    @Test
    void mobItemAndStructureModesFindTheNearestMatchAndTheScreenKeepsTheChoice() throws InterruptedException {
        // There are cows at x 6.5 and 3.5 and an entity of another type at 1.5, and the cow search
        // must return the cow at 3.5.
        spawn(EntityType.field_200796_j.func_200721_a(world), 6.5);
        Entity cow = spawn(EntityType.field_200796_j.func_200721_a(world), 3.5);
        spawn(EntityType.field_200737_ac.func_200721_a(world), 1.5);
        // There are diamond items at 7.5 and -4.5 and another item at 1.5, and the upper-case
        // query DIAMOND must find the diamond at -4.5.
        spawn(new ItemEntity(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), 7.5);
        Entity diamond = spawn(new ItemEntity(world, 0, 0, 0, new ItemStack(Items.field_151045_i)), -4.5);
        spawn(new ItemEntity(world, 0, 0, 0, new ItemStack(Items.field_151044_h)), 1.5);
        // Structure positions go straight into the world's structures map. Of the two Mansion
        // entries, the search returns (30, 70, 40), the nearer one.
        world.structures.put("Mansion", List.of(new BlockPos(300, 70, 400), new BlockPos(30, 70, 40)));
        world.structures.put("Village", List.of(new BlockPos(1, 64, 1)));

        open();
        assertEquals(cow.func_145782_y(), start("cow", "10", "Entity").func_74762_e(ScannerItem.MOB_ID));
        open();
        assertEquals(diamond.func_145782_y(), start("DIAMOND", "10", "Item").func_74762_e(ScannerItem.ITEM_ID));
        open();
        ((Button) widget("Structure")).onPress();
        assertTrue(widget("Mansion").visible);
        assertFalse(widget("Item name").visible);
        assertFalse(fields().get(0).visible);
        // A structure search needs no query text, and pressing Mansion selects the type.
        CompoundNBT tag = start("", "10", "Mansion");
        assertEquals(new BlockPos(30, 70, 40).func_218275_a(), tag.func_74763_f(ScannerItem.STRUCTURE_POSITION));
        assertEquals("Mansion", tag.func_74779_i(ScannerItem.STRUCTURE_TYPE));
        // Three successful searches cost three points of durability.
        assertEquals(3, player.func_184614_ca().func_77952_i());
        // All three stored results show at once, and the structure line also gives its x and z.
        assertEquals(List.of("entity.minecraft.cow: 3 blocks away", "item.minecraft.diamond: 5 blocks away",
                "Mansion is approximately 49 blocks away (30 40)"), hud());

        open();
        assertTrue(widget("Mansion").visible);
        // On reopening, the screen keeps Mansion selected in the structure group.
        assertEquals("Mansion", ((ScannerUI) mc.field_71462_r).structureGroup.getSelected().string);
    }

    @Test
    void zeroRangeKeepsTheScreenAndNothingFoundSaysSo() throws InterruptedException {
        open();
        // The client refuses range 0: the message goes to the client player, the screen stays open
        // and the server player gets nothing.
        start("minecraft:diamond_ore", "0");
        assertEquals(List.of("ft.zero.range"), messages(mc.field_71439_g));
        assertInstanceOf(ScannerUI.class, mc.field_71462_r);
        assertEquals(List.of(), messages(player));
        // Range text that is not a number counts as 0, and closing keeps the stored range.
        start("minecraft:diamond_ore", "");
        assertEquals(List.of("ft.zero.range", "ft.zero.range"), messages(mc.field_71439_g));
        mc.func_147108_a(null);
        assertEquals(80, player.func_184614_ca().func_77978_p().func_74765_d(ScannerItem.RANGE));

        open();
        start("minecraft:diamond_ore", "10");
        open();
        start("", "10", "Structure", "Igloo");
        // Each failed search still reports that it started, then sends ft.not.found.
        assertEquals(List.of("ft.search.started", "ft.not.found", "ft.search.started", "ft.not.found"), messages(player));
        // Failed searches cost no durability and leave nothing for the HUD.
        assertEquals(0, player.func_184614_ca().func_77952_i());
        assertEquals(List.of(), hud());

        // The server searches no farther than the maximum radius, 160.
        spawn(EntityType.field_200796_j.func_200721_a(world), 200.5);
        open();
        // The cow at x 200.5 lies beyond 160, so no mob id is written, and reading the missing key
        // gives 0.
        assertEquals(0, start("cow", "1000", "Entity").func_74762_e(ScannerItem.MOB_ID));
    }

    @Test
    void aScannerWithNoTagYetSearchesShowsAndClears() {
        world.func_175656_a(new BlockPos(3, 64, 0), Blocks.field_150482_ag.func_176223_P());
        // In creative no durability is spent, so the search is what makes the tag.
        player.field_71075_bZ.field_75098_d = true;
        // The tag is removed before the packet is sent, so the server's handler must create one.
        player.func_184614_ca().func_77982_d(null);
        // Sends the search packet directly, without going through the screen.
        FT.CHANNEL.sendToServer(new SearchPacket(ScannerItem.Mode.BLOCK, (short) 10, "minecraft:diamond_ore"));
        assertEquals(new BlockPos(3, 64, 0).func_218275_a(), player.func_184614_ca().func_77978_p().func_74763_f(ScannerItem.BLOCK_POSITION));
        player.func_184614_ca().func_77982_d(null);
        // With the tag removed again, the HUD shows nothing.
        assertEquals(List.of(), hud());
        player.func_184614_ca().func_77982_d(null);
        player.func_226284_e_(true);
        player.field_71134_c.func_187250_a(player, world, player.func_184614_ca(), Hand.MAIN_HAND);
        // Sneak-using a scanner that has no tag leaves it with an empty tag rather than none.
        assertEquals(Set.of(), player.func_184614_ca().func_77978_p().func_150296_c());
    }

    @Test
    void sneakUseClearsTheResultsAndKeepsTheSettings() throws InterruptedException {
        world.func_175656_a(new BlockPos(2, 64, 0), Blocks.field_150482_ag.func_176223_P());
        spawn(EntityType.field_200796_j.func_200721_a(world), 3.5);
        open();
        start("minecraft:diamond_ore", "10");
        open();
        start("cow", "12", "Entity");
        // Both the block result and the mob result show.
        assertEquals(2, hud().size());

        player.func_226284_e_(true);
        player.field_71134_c.func_187250_a(player, world, player.func_184614_ca(), Hand.MAIN_HAND);
        CompoundNBT tag = player.func_184614_ca().func_77978_p();
        // Sneak-use removes every result key and keeps the mode, query, range, structure type and
        // Damage.
        assertEquals(Set.of(ScannerItem.SEARCHMODE, ScannerItem.SEARCH_FOR, ScannerItem.RANGE, ScannerItem.STRUCTURE_TYPE, "Damage"), tag.func_150296_c());
        assertEquals(List.of(), hud());
    }
}
