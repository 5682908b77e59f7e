/*
 * Upgrades a strong chest in place to the next tier when used on it. The old entity is saved to
 * NBT, and a new entity is made for the next type. The saved data is loaded into it with the type
 * raised and Size set to the new slot count. The block is then replaced with the next tier's
 * block, the new entity is installed, and one upgrade is taken from a non-creative player.
 */
package dev.buildtool.finetech.strongchest;

import dev.buildtool.finetech.FineBlocks;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ChestUpgrade extends Item {

    public ChestUpgrade(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        BlockPos blockPos = context.func_195995_a();
        World world = context.func_195991_k();
        TileEntity tileEntity = world.func_175625_s(blockPos);

        if (tileEntity instanceof StrongChestEntity) {
            StrongChestEntity chestEntity = (StrongChestEntity) tileEntity;

            // Only types 0 and 1 are upgraded; type 2 is the top tier and falls through to PASS.
            if (chestEntity.type < 2) {

                BlockState currentstate = world.func_180495_p(blockPos);
                StrongChestBlock strongChestBlock = (StrongChestBlock) currentstate.func_177230_c();
                CompoundNBT compoundNBT = chestEntity.func_189515_b(new CompoundNBT());
                StrongChestEntity newStrongChest = (StrongChestEntity) strongChestBlock.createTileEntity(
                    currentstate.func_206870_a(StrongChestBlock.TYPE, chestEntity.type + 1), world);

                CompoundNBT copy = compoundNBT.func_74737_b();
                // Raising the saved type byte makes func_145839_a build a larger handler, e.g.
                // type 0 with 54 slots reloads as type 1 with 81.
                copy.func_74774_a(StrongChestEntity.TYPE, (byte) (chestEntity.type + 1));
                CompoundNBT itemhandler = copy.func_74775_l(StrongChestEntity.ITEMS);
                // Size in the saved item data is set to the new entity's slot count before the
                // copy is loaded into it.
                itemhandler.func_74768_a("Size", newStrongChest.itemHandler.getSlots());

                newStrongChest.func_145839_a(copy);
                // The steps run in this order: the old entity is removed, the state is swapped for
                // the next tier's default state, and then the prepared entity is set at the same
                // position.
                world.func_175713_t(blockPos); // Remove the current tile entity
                BlockState newstate = null;
                if (strongChestBlock == FineBlocks.strongChestBlock1) newstate = FineBlocks.strongChestBlock2
                    .func_176223_P();
                else if (strongChestBlock == FineBlocks.strongChestBlock2) newstate = FineBlocks.strongChestBlock3
                    .func_176223_P();
                world.func_175656_a(blockPos, newstate);
                world.func_175690_a(blockPos, newStrongChest);

                PlayerEntity player = context.func_195999_j();
                if (player != null && !player.func_184812_l_())
                    player.func_184586_b(context.func_221531_n()).func_190918_g(1);

                return ActionResultType.SUCCESS;
            }
        }


        return ActionResultType.PASS;
    }

}
