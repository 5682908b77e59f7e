/*
 * A shears item that, on the server, shears any entity implementing Forge's IShearable. It adds a
 * random bonus, scaled by one enchantment's level on the shears, to each drop. The drops are
 * spawned above the target with no motion.
 */
package dev.buildtool.finetech.items;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShearsItem;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.IShearable;

public class FineShears extends ShearsItem {
    public FineShears(Properties builder) {
        super(builder);
    }
    @Override
	public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand)
	{
        // On the client, nothing is sheared and false is returned.
        if (entity.field_70170_p.field_72995_K) return false;
        if (entity instanceof IShearable) {
            IShearable target = (IShearable)entity;
            BlockPos pos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            if (target.isShearable(stack, entity.field_70170_p, pos)) {
                // The level is 0 when the shears lack this enchantment, which makes the bonus
                // below always 0.
                int enchantmentLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
                List<ItemStack> drops = target.onSheared(stack, entity.field_70170_p, pos, enchantmentLevel);
                Random rand = entity.field_70170_p.field_73012_v;
                drops.forEach(itemStack -> {
                    // nextInt(level + 1) adds between 0 and level items; at level 3, each stack
                    // grows by 0, 1, 2 or 3.
                    itemStack.func_190917_f(rand.nextInt(enchantmentLevel + 1));
                    // Each drop spawns 1 block above the target. Its motion is zeroed so it stays
                    // in place, and it gets the default pickup delay.
                    ItemEntity ent = entity.func_70099_a(itemStack, 1F);
                    ent.func_213293_j(0, 0, 0);
                    ent.func_174868_q();
                });
                // One durability is spent. The damage call is given the sheared entity, and the
                // break callback names the hand passed in.
                stack.func_222118_a(1, entity, e -> e.func_213334_d(hand));
                return true;
            }
        }
        return false;
    }
}
