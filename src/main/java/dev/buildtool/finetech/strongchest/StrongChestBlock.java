/*
 * Strong chest block in three tiers, held in the TYPE state property (0 to 2); createTileEntity
 * uses that value to size the entity. Using the block on the server side opens the entity's menu,
 * writing the position into the packet buffer so the container can find the entity, and a sound
 * plays on every call. The comparator output is computed from the entity's item handler.
 */
package dev.buildtool.finetech.strongchest;

import dev.buildtool.satako.blocks.BlockWithEntity;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemHandlerHelper;

public class StrongChestBlock extends BlockWithEntity {

    public static final IntegerProperty TYPE = IntegerProperty.func_177719_a("type", 0, 2);

    public StrongChestBlock(Properties properties, int type) {
        super(properties);

        // Each block instance sets its default state's TYPE to the tier it was constructed with.
        func_180632_j(this.func_176194_O().func_177621_b().func_206870_a(TYPE, type));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(TYPE);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The state's type picks the slot count: 0 gives 54, 1 gives 81, 2 gives 108.
        return new StrongChestEntity(state.func_177229_b(TYPE));
    }

    @Override
    public boolean func_149740_M(BlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
        StrongChestEntity chestEntity = (StrongChestEntity) worldIn.func_175625_s(pos);
        return ItemHandlerHelper.calcRedstoneFromInventory(chestEntity.itemHandler);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
                                           Hand handIn, BlockRayTraceResult hit) {
        if (player instanceof ServerPlayerEntity) {
            StrongChestEntity strongChestEntity = (StrongChestEntity) worldIn.func_175625_s(pos);
            // The position written here is what StrongChestContainer's buffer constructor reads
            // back to look up the entity.
            NetworkHooks.openGui((ServerPlayerEntity) player, strongChestEntity,
                packetBuffer -> packetBuffer.func_179255_a(pos));
        }

        // The sound is played on both sides, outside the server-player check.
        worldIn.func_184133_a(player, pos, SoundEvents.field_187614_cJ, SoundCategory.BLOCKS, 0.8f, 0.6f);
        return ActionResultType.SUCCESS;
    }
}
