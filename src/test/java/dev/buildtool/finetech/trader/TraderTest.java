/*
 * Tests the trader item: using it collects merchants near the player that have offers. It either
 * opens a screen listing them or sends a message when none qualify. The screen's rows are read
 * from the text the client's font renderer records during one render. The screen's first button
 * starts a trade with the listed merchant, which sets the merchant's trading partner and level and
 * wears the trader item by one point. Merchants are placed along x at chosen distances to probe
 * the range, and a wanderer shows the level used for a merchant without villager data.
 */
package dev.buildtool.finetech.trader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.villager.VillagerData;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The trader lists merchants near the player and starts a trade with the chosen one. */
class TraderTest {
    /**
     * Places the merchant at (x, 64, 0.5), adds one offer if asked, then adds it to the world. The
     * generic type hands back the caller's own villager or wanderer type.
     */
    private static <T extends AbstractVillagerEntity> T merchant(ServerWorld world, T merchant, double x, boolean offers) {
        merchant.func_70107_b(x, 64, 0.5);
        // Without an offer the merchant is never listed, even close by, as the one at x 5 in the
        // second test shows.
        if (offers)
            merchant.func_213706_dY().add(new MerchantOffer(new ItemStack(Items.field_151044_h), new ItemStack(Items.field_151045_i), 12, 1, 0.05f));
        world.func_217376_c(merchant);
        return merchant;
    }

    private static void use(ServerPlayerEntity player) {
        // Runs the item use through field_71134_c with the main hand stack and no block target.
        player.field_71134_c.func_187250_a(player, player.func_71121_q(), player.func_184614_ca(), Hand.MAIN_HAND);
    }

    /** The rows drawn below the title and the "start trading" buttons of the open screen. */
    private static List<String> rows(Minecraft mc) {
        // The recorded draw list is cleared first, so only text from this render is returned.
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.render(0, 0, 0f);
        // skip(1) drops the first drawn string, the title, so the list starts at the first
        // merchant row.
        return mc.field_71466_p.drawn.stream().skip(1).map(FontRenderer.Drawn::text).collect(Collectors.toList());
    }

    private static void pressStart(Minecraft mc) {
        // Presses the first Button among the screen's children. get() throws if the screen has
        // none.
        mc.field_71462_r.children().stream().filter(c -> c instanceof Button).map(c -> (Button) c).findFirst().get().onPress();
    }

    @Test
    void useListsAMerchantAndItsButtonStartsTheTrade() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, new ItemStack(FineItems.trader));
        Minecraft mc = TestHost.client(player);
        // A villager with an offer at x 10, whose data is then set from VillagerData(3).
        VillagerEntity villager = merchant(world, new VillagerEntity(EntityType.field_200756_av, world), 10, true);
        villager.func_213753_a(new VillagerData(3));

        use(player);
        assertInstanceOf(TraderScreen.class, mc.field_71462_r);
        // The row holds the type's translation key, level 3, health and entity id. Opening the
        // list costs the trader no durability.
        assertEquals(List.of("entity.minecraft.villager, level 3 ,health: 20.0 , id: " + villager.func_145782_y(), "Start trading"), rows(mc));
        assertEquals(0, player.func_184614_ca().func_77952_i());

        // Pressing start makes the villager trade with this player at level 3 and wears the trader
        // by one point.
        pressStart(mc);
        assertSame(player, villager.func_70931_l_());
        assertSame(player, villager.tradingWith);
        assertEquals(3, villager.tradingLevel);
        assertEquals(1, player.func_184614_ca().func_77952_i());
    }

    @Test
    void onlyMerchantsWithOffersInRangeAreListedAndAWandererTradesAtLevelOne() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, new ItemStack(FineItems.trader));
        Minecraft mc = TestHost.client(player);
        // A merchant without offers at x 5 and one with offers far out at x 140. Neither may be
        // listed.
        merchant(world, new VillagerEntity(EntityType.field_200756_av, world), 5, false);
        merchant(world, new VillagerEntity(EntityType.field_200756_av, world), 140, true);

        use(player);
        // With nothing listed no screen opens. The first recorded message carries the
        // ft.no.merchants.found key instead.
        assertNull(mc.field_71462_r);
        assertEquals("ft.no.merchants.found", ((TranslationTextComponent) player.messages.get(0)).func_150268_i());

        // A wanderer at x 130 is listed where x 140 was not, so the range limit lies between the
        // two.
        WanderingTraderEntity wanderer = merchant(world, new WanderingTraderEntity(EntityType.field_220351_aV, world), 130, true);
        use(player);
        // The wanderer's row has an empty level field between the commas.
        assertEquals(List.of("entity.minecraft.wandering_trader,  ,health: 20.0 , id: " + wanderer.func_145782_y(), "Start trading"), rows(mc));
        // held in the off hand, the trader wears, not the sword in the main hand
        player.func_184611_a(Hand.OFF_HAND, player.func_184614_ca());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fine_technology", "fine_sword"))));
        // The screen still holds the wanderer chosen earlier, so the trade starts with it at level
        // 1 and the off hand trader wears by one.
        pressStart(mc);
        assertSame(player, wanderer.func_70931_l_());
        assertEquals(1, wanderer.tradingLevel);
        assertEquals(1, player.func_184592_cb().func_77952_i());
        assertEquals(0, player.func_184614_ca().func_77952_i());

        // With the wanderer removed, pressing start again leaves the off hand damage at 1, so
        // nothing is spent on a merchant that is gone.
        wanderer.func_70106_y();
        pressStart(mc);
        assertEquals(1, player.func_184592_cb().func_77952_i());
    }
}
