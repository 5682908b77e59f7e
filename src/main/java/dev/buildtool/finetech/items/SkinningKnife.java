/*
 * An item that, used on a cow or a horse (subclasses included), deals 2 damage credited to the
 * player. When that damage lands, it may drop one item, swings the arm, plays a sound and spends
 * one durability.
 */
package dev.buildtool.finetech.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

public class SkinningKnife extends Item {
    public SkinningKnife(Properties properties) {
        super(properties);
    }
    @Override
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
        // The test reads as: the target is neither a cow nor a horse, or the damage call returns
        // false. Either way, the parent handles the use and nothing drops.
        if (!(target instanceof CowEntity) && !(target instanceof HorseEntity) || !target.func_70097_a(DamageSource.func_76365_a(playerIn), 2.0F)) {
            return super.func_111207_a(stack, playerIn, target, hand);
        } else {
            // nextInt(2) gives 0 or 1, so about half of the cuts produce an empty stack.
            target.func_199701_a_(new ItemStack(Items.field_151116_aA, field_77697_d.nextInt(2)));
            playerIn.func_184609_a(hand);
            playerIn.field_70170_p.func_184133_a(playerIn, target.func_180425_c(), SoundEvents.field_203255_y, SoundCategory.PLAYERS, 1.0F, 1.0F);
            stack.func_222118_a(1, playerIn, (playerEntity) -> {
                playerEntity.func_213334_d(hand);
            });
            return true;
        }
    }
}
