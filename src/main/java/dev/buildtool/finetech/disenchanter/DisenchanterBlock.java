/*
 * Block that owns a DisenchanterEntity and opens its menu on activation. The entity's position
 * goes into the open packet so the client builds DisenchanterContainer around the same entity.
 */
package dev.buildtool.finetech.disenchanter;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.blocks.BlockWithEntity;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class DisenchanterBlock extends BlockWithEntity {
    public DisenchanterBlock(Block.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed block gets a fresh entity from the registered DISENCHANTER type.
        return BlockEntities.DISENCHANTER.func_200968_a();
    }

    /**
     * The menu opens only for a ServerPlayerEntity; the client side does nothing but still returns
     * SUCCESS.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
                                           Hand handIn, BlockRayTraceResult hit) {
        if (player instanceof ServerPlayerEntity) {
            // The cast assumes the entity at pos is the one created above, so a different entity
            // there would throw.
            DisenchanterEntity disenchanterEntity = (DisenchanterEntity) worldIn.func_175625_s(pos);
            // The position written here is what DisenchanterContainer's constructor reads back to
            // find the entity.
            NetworkHooks.openGui((ServerPlayerEntity) player, disenchanterEntity, (packetBuffer) -> packetBuffer.func_179255_a(pos));
        }
        return ActionResultType.SUCCESS;
    }
}
