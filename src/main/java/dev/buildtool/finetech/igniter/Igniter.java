/*
 * An item that, used on a block face, puts the blue flame in the cell in front of that face and
 * then in each neighbour of that cell where fire may go. Each cell is tested separately with the
 * flint-and-steel placement check. Only a server-side player triggers the advancement criterion
 * and costs the stack one durability. If the first cell cannot take fire, the parent item handles
 * the use.
 */
package dev.buildtool.finetech.igniter;

import dev.buildtool.finetech.FineBlocks;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.FlintAndSteelItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Igniter extends Item {
    public Igniter(Properties properties) {
        super(properties);
    }
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        Direction direction = context.func_196000_l();
        PlayerEntity playerentity = context.func_195999_j();
        // The flame goes in the cell adjoining the clicked face, not in the clicked block.
        pos = pos.func_177972_a(direction);
        if (FlintAndSteelItem.func_219996_a(world.func_180495_p(pos), world, pos)) {
            // Pitch is nextFloat() * 0.4 + 0.8, so it lies from 0.8 up to just under 1.2.
            world.func_184133_a(playerentity, pos, SoundEvents.field_187616_bj, SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.4F + 0.8F);
            BlockState blockstate1 = FineBlocks.blueFlame.func_196448_a(world, pos);
            world.func_180501_a(pos, blockstate1, 11);
            // Adds up to six more flames, set with the default call rather than flag 11. The loop
            // also visits the clicked block, which takes fire only if the check allows it.
            for (Direction facing1 : Direction.values()) {
                BlockPos sidepos = pos.func_177972_a(facing1);
                if (FlintAndSteelItem.func_219996_a(world.func_180495_p(sidepos), world, sidepos)) {
                    world.func_175656_a(sidepos, FineBlocks.blueFlame.func_196448_a(world, sidepos));
                }
            }
            ItemStack itemstack = context.func_195996_i();
            // With no server player, the use still returns SUCCESS, but no criterion fires and no
            // durability is spent.
            if (playerentity instanceof ServerPlayerEntity) {
                CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity) playerentity, pos, itemstack);
                itemstack.func_222118_a(1, playerentity, (playerEntity) -> {
                    playerEntity.func_213334_d(context.func_221531_n());
                });
            }
            return ActionResultType.SUCCESS;
        } else {
            return super.func_195939_a(context);
        }
    }
}
