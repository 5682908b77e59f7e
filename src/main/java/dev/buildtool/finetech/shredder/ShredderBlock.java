/*
 * Creates its tile entity from the SHREDDER type in BlockEntities. When a server-side player
 * activates it, it opens that tile entity's menu and writes the block position into the packet
 * buffer for the client.
 */
package dev.buildtool.finetech.shredder;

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

/**
 * Block whose tile entity is a ShredderEntity.
 */
public class ShredderBlock extends BlockWithEntity {
    public ShredderBlock(Block.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return BlockEntities.SHREDDER.func_200968_a();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Server side only. ShredderContainer reads the block position back from the buffer.
        if (player instanceof ServerPlayerEntity) {
            // The cast throws ClassCastException if the tile entity at pos is not a
            // ShredderEntity.
            ShredderEntity shredderEntity = (ShredderEntity) worldIn.func_175625_s(pos);
            NetworkHooks.openGui((ServerPlayerEntity) player, shredderEntity, (packetBuffer) -> packetBuffer.func_179255_a(pos));
        }
        // SUCCESS is returned on both sides, including the client where nothing is opened, so the
        // click counts as handled either way.
        return ActionResultType.SUCCESS;
    }
}
