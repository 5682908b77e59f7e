/*
 * Lets a held item find merchants near the player and open a list of them on the client. On use it
 * asks the world for every AbstractVillagerEntity in a box around the player whose
 * func_213706_dY() is not empty. When field_72995_K is false it then either sends the player a
 * translated no-merchants message or sends the found list in an OpenTradingScreen packet over
 * FT.CHANNEL.
 */
package dev.buildtool.finetech.trader;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.packets.OpenTradingScreen;

import java.util.List;

import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkDirection;

public class Trader extends Item {
    public Trader(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // The box starts at the player's block position and is enlarged with func_186662_g(130).
        // The query runs on both sides, but only the branch below uses its result.
        List<AbstractVillagerEntity> villagers = worldIn.func_175647_a(AbstractVillagerEntity.class, new AxisAlignedBB(playerIn.func_180425_c()).func_186662_g(130), (abstractVillagerEntity -> !abstractVillagerEntity.func_213706_dY().isEmpty()));
        if (!worldIn.field_72995_K) {
            if (villagers.isEmpty()) {
                playerIn.func_145747_a(new TranslationTextComponent("ft.no.merchants.found"));
            } else {
                ServerPlayerEntity serverPlayerEntity = (ServerPlayerEntity) playerIn;
                FT.CHANNEL.sendTo(new OpenTradingScreen(villagers), serverPlayerEntity.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
            }
        }
        // The held stack goes back through func_226248_a_ whether or not any merchant was found or
        // a packet was sent.
        return ActionResult.func_226248_a_(playerIn.func_184586_b(handIn));
    }
}
