/*
 * Drives the launcher item through a server player built by setup. It fires on the server,
 * switches ammo with keypad keys on the client, edits fuse, delay and the store-ammo switch in its
 * screen, and picks up ammo into the launcher's own storage. fire finds a shot by comparing the
 * world's entity list before and after a use, and lastKey reads the translation key of the newest
 * message. Each test builds its own world through setup.
 */
package dev.buildtool.finetech.launcher;

import static org.junit.jupiter.api.Assertions.*;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.finetech.events.Sounds;
import dev.buildtool.satako.gui.SwitchButton;
import dev.buildtool.satako.gui.TextField;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The launcher, from its inventory tick, use, keypad keys, screen and item pickup. */
class LauncherTest {
    /**
     * A box reaching a million blocks in each direction, so the entity query sees every entity the
     * tests create.
     */
    private static final AxisAlignedBB ALL = new AxisAlignedBB(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6);

    /** A survival player holding a launcher that has ticked once in the inventory, with the given ammo. */
    private static ServerPlayerEntity setup(Item... ammo) {
        ServerPlayerEntity p = TestHost.player(TestHost.world(), new ItemStack(FineItems.launcher));
        for (Item item : ammo)
            p.field_71071_by.func_70441_a(new ItemStack(item));
        // launcherJob reads the launcher tag right after this tick and expects its default values
        // there.
        TestHost.tick(p.func_71121_q(), 1);
        return p;
    }

    /** Uses the held launcher on the server; the entity it shot, or null. */
    private static Entity fire(ServerPlayerEntity p) {
        List<Entity> before = p.field_70170_p.func_217357_a(Entity.class, ALL);
        p.field_71134_c.func_187250_a(p, p.field_70170_p, p.func_184614_ca(), Hand.MAIN_HAND);
        List<Entity> shot = p.field_70170_p.func_217357_a(Entity.class, ALL);
        // What is left is what the use spawned; if several entities appeared, only the first is
        // returned.
        shot.removeAll(before);
        return shot.isEmpty() ? null : shot.get(0);
    }

    private static void key(Minecraft mc, int key) {
        // Delivers key with the GLFW press action and no modifiers.
        mc.field_195559_v.func_197961_a(0L, key, 0, GLFW.GLFW_PRESS, 0);
    }

    private static String lastKey(PlayerEntity p) {
        // Throws if the player has no messages or if the last one is not a
        // TranslationTextComponent.
        return ((TranslationTextComponent) p.messages.get(p.messages.size() - 1)).func_150268_i();
    }

    private static int count(PlayerEntity p, Item item) {
        // Sums stack sizes over the main inventory list, so split stacks of one item count
        // together.
        return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    private static IItemHandler storage(ItemStack launcher) {
        // Null if the stack has no item handler capability.
        return launcher.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
    }

    @Test
    void launcherJob() {
        ServerPlayerEntity p = setup(Items.field_151032_g, Items.field_151032_g, Items.field_221649_bM);
        ItemStack launcher = p.func_184614_ca();
        CompoundNBT tag = launcher.func_77978_p();
        // Defaults after the first tick: ammo minecraft:arrow, fuse 20, store current ammo on,
        // delay 10.
        assertEquals("minecraft:arrow 20 true 10", tag.func_74779_i(Launcher.AMMO) + " " + tag.func_74762_e(Launcher.TNT_FUSE) + " "
                + tag.func_74767_n(Launcher.STORE_CURRENT_AMMO) + " " + tag.func_74771_c(Launcher.DELAY));
        assertEquals(5, ((AbstractArrowEntity) fire(p)).func_70242_d());
        // Two of the first ammo were given and one shot spends one, so one is left; the launcher
        // takes 1 damage and its item goes on cooldown.
        assertEquals(1, count(p, Items.field_151032_g));
        assertEquals(1, launcher.func_77952_i());
        assertTrue(p.func_184811_cZ().func_185141_a(FineItems.launcher));

        Minecraft mc = TestHost.client(p);
        // Keypad 3 selects the third ammo kind, and the client reports it with a translated
        // message.
        key(mc, GLFW.GLFW_KEY_KP_3);
        assertEquals("switched.tnt", lastKey(mc.field_71439_g));
        // Keypad 0 opens ContainerLauncher on the server and GuiLauncher on the client.
        key(mc, GLFW.GLFW_KEY_KP_0);
        assertInstanceOf(ContainerLauncher.class, p.field_71070_bA);
        GuiLauncher gui = (GuiLauncher) mc.field_71462_r;
        ((SwitchButton) gui.children().get(0)).onPress();
        ((TextField) gui.children().get(1)).func_146180_a("40");
        ((TextField) gui.children().get(3)).func_146180_a("5");
        // Child 0 is the store-ammo switch, child 1 the fuse and child 3 the delay; closing the
        // screen is what sends the edited values.
        mc.func_147108_a(null);

        // Ten ticks let the cooldown from the first shot run out before the second use.
        TestHost.tick(p.func_71121_q(), 10);
        // The fuse of 40 typed in the screen reaches the spawned TNT.
        assertEquals(40, ((TNTEntity) fire(p)).func_184536_l());
        List<ITextComponent> tooltip = new ArrayList<>();
        FineItems.launcher.func_77624_a(launcher, p.field_70170_p, tooltip, () -> false);
        // Tooltip lines come in a fixed order: delay, then the current ammo's name, then the fuse.
        assertEquals(List.of("Fire delay: 5", "Ammo: " + Items.field_221649_bM.func_200296_o().func_150260_c(), "TNT fuse time: 40"),
                tooltip.stream().map(ITextComponent::func_150260_c).toList());
        // Repairs with fineIngot but not with Items.field_151042_j.
        assertTrue(FineItems.launcher.func_82789_a(launcher, new ItemStack(FineItems.fineIngot)));
        assertFalse(FineItems.launcher.func_82789_a(launcher, new ItemStack(Items.field_151042_j)));
    }

    @Test
    void eachKeypadKeyPicksItsAmmoAndEachAmmoFiresItsEntity() {
        // The three arrays line up by index: ammo i, the entity class it fires, and the message
        // suffix for keypad key KP_1 + i.
        Item[] ammo = {Items.field_151032_g, Items.field_185155_bH, Items.field_221649_bM, Items.field_185166_h, Items.field_185167_i};
        Class<?>[] shots = {ArrowEntity.class, PotionEntity.class, TNTEntity.class, SpectralArrowEntity.class, ArrowEntity.class};
        String[] said = {"arrows", "potions", "tnt", "spectral.arrows", "tipped.arrows"};
        ServerPlayerEntity p = setup(ammo);
        Minecraft mc = TestHost.client(p);
        for (int i = 0; i < 5; i++) {
            // The GLFW codes for keypad 1 to 5 are consecutive, so KP_1 + i walks through them.
            key(mc, GLFW.GLFW_KEY_KP_1 + i);
            assertEquals("switched." + said[i], lastKey(mc.field_71439_g));
            Entity shot = fire(p);
            assertEquals(shots[i], shot.getClass());
            // Each ammo was given once, so its single shot uses it up.
            assertEquals(0, count(p, ammo[i]), said[i]);
            if (shot instanceof PotionEntity)
                assertEquals(Items.field_185155_bH, ((PotionEntity) shot).func_184543_l().func_77973_b());
            // Ten ticks clear the cooldown before the next key.
            TestHost.tick(p.func_71121_q(), 10);
        }
        // Five shots at one damage each.
        assertEquals(5, p.func_184614_ca().func_77952_i());
    }

    @Test
    void creativeSpendsNothingAndTheCooldownHoldsEveryLauncher() {
        ServerPlayerEntity p = setup(Items.field_151032_g);
        // With this flag set, the shot that follows spends neither ammo nor durability.
        p.field_71075_bZ.field_75098_d = true;
        ItemStack launcher = p.func_184614_ca();
        assertNotNull(fire(p));
        assertEquals(1, count(p, Items.field_151032_g));
        assertEquals(0, launcher.func_77952_i());
        p.func_184611_a(Hand.MAIN_HAND, launcher.func_77946_l());
        // A copy of the launcher still cannot fire, because the cooldown is kept per item rather
        // than per stack.
        assertNull(fire(p));
        TestHost.tick(p.func_71121_q(), 10);
        assertNotNull(fire(p));
    }

    @Test
    void noAmmoFiresNothingAndOnlyTheClientSaysSo() {
        ServerPlayerEntity p = setup();
        ItemStack launcher = p.func_184614_ca();
        // On the server, a launcher without ammo fires nothing, sends no message and starts no
        // cooldown.
        assertNull(fire(p));
        assertTrue(p.messages.isEmpty());
        assertFalse(p.func_184811_cZ().func_185141_a(FineItems.launcher));
        Minecraft mc = TestHost.client(p);
        // Only this client-side use produces the no-ammo message.
        launcher.func_77957_a(mc.field_71441_e, mc.field_71439_g, Hand.MAIN_HAND);
        assertEquals("ft.no.ammo", lastKey(mc.field_71439_g));
        // With ammo, only the server spends it.
        p.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g));
        launcher.func_77957_a(mc.field_71441_e, mc.field_71439_g, Hand.MAIN_HAND);
        assertEquals(1, count(p, Items.field_151032_g));
        assertEquals(0, launcher.func_77952_i());
    }

    @Test
    void menuHoldsTheLauncherStorageAndABadFuseSendsNothing() {
        ServerPlayerEntity p = setup();
        ItemStack launcher = p.func_184614_ca();
        // Seven of the first ammo kind go straight into the launcher's own slot 0.
        storage(launcher).insertItem(0, new ItemStack(Items.field_151032_g, 7), false);
        Minecraft mc = TestHost.client(p);
        key(mc, GLFW.GLFW_KEY_KP_0);
        Container menu = p.field_71070_bA;
        // 72 slots in all; menu slot 0 shows launcher slot 0, and slot 63 holds the held launcher
        // stack itself, which the player may not take.
        assertEquals(72, menu.field_75151_b.size());
        assertEquals(7, menu.func_75139_a(0).func_75211_c().func_190916_E());
        assertSame(launcher, menu.func_75139_a(63).func_75211_c());
        assertFalse(menu.func_75139_a(63).func_82869_a(p));

        GuiLauncher gui = (GuiLauncher) mc.field_71462_r;
        TextField fuse = (TextField) gui.children().get(1);
        TextField delay = (TextField) gui.children().get(3);
        // The fields open with the tag's values, fuse 20 and delay 10.
        assertEquals("20 10", fuse.func_146179_b() + " " + delay.func_146179_b());
        CompoundNBT tag = launcher.func_77978_p();
        fuse.func_146180_a("x");
        // A non-numeric fuse is rejected and the field keeps 20.
        assertEquals("20", fuse.func_146179_b());
        fuse.func_146180_a("");
        delay.func_146180_a("5");
        ((SwitchButton) gui.children().get(0)).onPress();
        mc.func_147108_a(null);
        // An empty fuse makes the close send nothing: the tag stays the same object, the delay
        // stays 10 although 5 was typed, and store current ammo stays on despite the toggle.
        assertSame(tag, launcher.func_77978_p());
        assertEquals(10, tag.func_74771_c(Launcher.DELAY));
        assertTrue(tag.func_74767_n(Launcher.STORE_CURRENT_AMMO));

        // A delay above what its byte holds is kept at 127.
        key(mc, GLFW.GLFW_KEY_KP_0);
        ((TextField) mc.field_71462_r.children().get(3)).func_146180_a("200");
        mc.func_147108_a(null);
        assertEquals(127, launcher.func_77978_p().func_74771_c(Launcher.DELAY));
    }

    @Test
    void pickingUpTheCurrentAmmoStoresItInTheLauncher() {
        ServerPlayerEntity p = setup();
        ItemStack launcher = p.func_184614_ca();
        Minecraft mc = TestHost.client(p);
        pickUp(p, new ItemStack(Items.field_151032_g, 4));
        pickUp(p, new ItemStack(Items.field_221649_bM));
        // Only the current ammo goes into the launcher; the other kind stays in the inventory, and
        // the client hears a single store sound.
        assertEquals(4, storage(launcher).getStackInSlot(0).func_190916_E());
        assertEquals(0, count(p, Items.field_151032_g));
        assertTrue(storage(launcher).getStackInSlot(1).func_190926_b());
        assertEquals(1, count(p, Items.field_221649_bM));
        assertEquals(List.of(Sounds.launcherStore), mc.field_71439_g.sounds);

        // With storing turned off, picked-up ammo goes to the inventory and the launcher keeps its
        // 4.
        launcher.func_77978_p().func_74757_a(Launcher.STORE_CURRENT_AMMO, false);
        pickUp(p, new ItemStack(Items.field_151032_g, 2));
        assertEquals(2, count(p, Items.field_151032_g));
        assertEquals(4, storage(launcher).getStackInSlot(0).func_190916_E());
    }

    private static void pickUp(ServerPlayerEntity p, ItemStack stack) {
        // Spawns the stack at the player's feet.
        ItemEntity item = new ItemEntity(p.field_70170_p, 0.5, 64, 0.5, stack);
        p.field_70170_p.func_217376_c(item);
        // The player's collision with the item is what runs the pickup.
        item.func_70100_b_(p);
    }
}
