/*
 * Tests the fine bag item. setUp gives the server player a bag and ticks once, gives the client
 * its own inventory holding a copy of the bag, then uses the bag on the server, which opens
 * ContainerBag there and GuiBag on the client. The tests read the bag's contents through its item
 * handler capability, its collect state through its tooltip text, and pickups by making an
 * ItemEntity collide with the player.
 */
package dev.buildtool.finetech.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;
import dev.buildtool.finetech.finebag.ContainerBag;
import dev.buildtool.finetech.finebag.GuiBag;
import dev.buildtool.satako.gui.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The fine bag. */
class FineBagTest {
    private static IItemHandler handler(ItemStack bag) {
        // Returns null when the stack offers no item handler.
        return bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
    }

    private static String tooltip(ItemStack bag) {
        List<ITextComponent> lines = new ArrayList<>();
        // Passes a null world and a flag supplier that returns false. The lines are joined with |,
        // so an empty tooltip gives the empty string.
        bag.func_77973_b().func_77624_a(bag, null, lines, () -> false);
        return lines.stream().map(ITextComponent::func_150260_c).collect(Collectors.joining("|"));
    }

    private static ItemEntity pickUp(ServerPlayerEntity player, ItemStack stack) {
        ItemEntity item = new ItemEntity(player.field_70170_p, 0.5, 64, 0.5, stack);
        // Makes the item collide with the player, which triggers both pickup and the bag's
        // collecting.
        item.func_70100_b_(player);
        return item;
    }

    private ServerPlayerEntity player;
    private ItemStack bag;
    private Minecraft mc;

    /** A player holding a bag that has ticked once, and a client that holds its own copy of the bag. */
    @BeforeEach
    void setUp() {
        ServerWorld world = TestHost.world();
        bag = new ItemStack(FineItems.fineBag);
        player = TestHost.player(world, bag);
        TestHost.tick(world, 1);
        mc = TestHost.client(player);
        // with its own copy, only the packet brings the switch to the server's bag
        ClientPlayerEntity client = mc.field_71439_g;
        client.field_71071_by = new PlayerInventory(client);
        client.field_71071_by.func_70299_a(0, bag.func_77946_l());
        // Using the bag on the server opens ContainerBag, and the tests also find GuiBag open on
        // the client.
        player.field_71134_c.func_187250_a(player, world, bag, Hand.MAIN_HAND);
    }

    @Test
    void switchedOnInTheScreenTheBagCollectsPickedUpItems() {
        assertInstanceOf(ContainerBag.class, player.field_71070_bA);
        GuiBag screen = assertInstanceOf(GuiBag.class, mc.field_71462_r);
        // The first SwitchButton turns collecting on, and closing the screen carries that state to
        // the server's bag.
        screen.children().stream().filter(c -> c instanceof SwitchButton).map(c -> (SwitchButton) c).findFirst().get().onPress();
        mc.func_147108_a(null);
        assertEquals("Collect items", tooltip(bag));

        ItemEntity item = pickUp(player, new ItemStack(Items.field_151042_j, 3));
        // The item entity is dead because all 3 iron went into the bag.
        assertTrue(item.field_70128_L);
        assertEquals(36, handler(bag).getSlots());
        assertEquals(3, handler(bag).getStackInSlot(0).func_190916_E());
        // the contents travel with a copy and with a saved and loaded bag
        assertEquals(3, handler(ItemStack.func_199557_a(bag.func_77946_l().func_77955_b(new CompoundNBT()))).getStackInSlot(0).func_190916_E());
        // Collecting plays exactly one pickup sound to the client.
        assertEquals(1, mc.field_71439_g.sounds.size());
        assertEquals("minecraft:entity.item.pickup", mc.field_71439_g.sounds.get(0).func_187503_a().toString());
    }

    @Test
    void bagSlotIsLockedShiftClickMovesBothWaysAndOnlyACollectingBagCollects() {
        // a bag without a tag shows no collect state
        assertEquals("", tooltip(new ItemStack(FineItems.fineBag)));
        ContainerBag menu = (ContainerBag) player.field_71070_bA;
        // The 72 slots are the 36 bag slots followed by the 36 player inventory slots, so 36 plus
        // the 27 main slots gives 63 for hotbar slot 0.
        assertEquals(72, menu.field_75151_b.size());
        // menu slot 63 is hotbar slot 0, the bag itself
        Slot bagSlot = menu.func_75139_a(63);
        // The bag's own slot can neither be taken from nor accept an item.
        assertFalse(bagSlot.func_82869_a(player) || bagSlot.func_75214_a(new ItemStack(Items.field_151044_h)));

        pickUp(player, new ItemStack(Items.field_151044_h, 5));
        // The bag is not collecting yet, so the coal lands in hotbar slot 1, next to the bag.
        assertEquals(5, player.field_71071_by.func_70301_a(1).func_190916_E());
        // inventory slot 1 (menu slot 64) into the bag, and back out to the first main slot
        menu.func_82846_b(player, 64);
        assertEquals(5, handler(bag).getStackInSlot(0).func_190916_E());
        menu.func_82846_b(player, 0);
        assertTrue(handler(bag).getStackInSlot(0).func_190926_b());
        // Moving it back out fills inventory slot 9, the first main slot.
        assertEquals(5, player.field_71071_by.func_70301_a(9).func_190916_E());

        // closed without the switch: the tag says not to collect
        mc.func_147108_a(null);
        assertEquals("Do not collect items", tooltip(bag));
        pickUp(player, new ItemStack(Items.field_151044_h, 5));
        // The second pickup merges into slot 9, giving 5 + 5 = 10, while the bag stays empty and
        // no sound plays.
        assertEquals(10, player.field_71071_by.func_70301_a(9).func_190916_E());
        assertTrue(handler(bag).getStackInSlot(0).func_190926_b() && mc.field_71439_g.sounds.isEmpty());
    }
}
