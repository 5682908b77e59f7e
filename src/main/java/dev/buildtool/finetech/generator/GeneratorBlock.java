/*
 * Defines the generator block, which creates a GeneratorEntity, opens its menu and reports its
 * charge as a comparator value. When activated on the server, it sends the block position with the
 * menu so that GeneratorContainer can find the entity on the client. A random-tick hook shows
 * particles while the entity's recievingEnergy flag is set.
 */
package dev.buildtool.finetech.generator;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.blocks.BlockWithEntity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class GeneratorBlock extends BlockWithEntity {


    public GeneratorBlock(Block.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Builds a fresh entity from the GENERATOR type registered in BlockEntities.
        return BlockEntities.GENERATOR.func_200968_a();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        if (player instanceof ServerPlayerEntity) {
            GeneratorEntity generatorEntity=(GeneratorEntity) worldIn.func_175625_s(pos);
            // The position written into the buffer is what GeneratorContainer's constructor reads
            // back to locate the entity.
            NetworkHooks.openGui((ServerPlayerEntity) player,
                    generatorEntity, (packetBuffer) -> packetBuffer.func_179255_a(pos));
        }
        // SUCCESS is returned on both sides, including the client, where no menu is opened.
        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean func_149740_M(BlockState state) {
        // Returning true here enables func_180641_l as the comparator signal source.
        return true;
    }

    @Override
    public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
        GeneratorEntity generatorEntity=(GeneratorEntity) worldIn.func_175625_s(pos);
        int stored = generatorEntity.energyBank.getEnergyStored();
        // The result is scaled into 0 to 15 with integer division. For example, 512000 stored of
        // 1024000 gives 7680000 / 1024000 = 7. The product stays well within int range at the full
        // capacity.
        return stored * 15 / generatorEntity.energyBank.getMaxEnergyStored();
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        GeneratorEntity generatorEntity=(GeneratorEntity) worldIn.func_175625_s(pos);
        // recievingEnergy is set by the server tick only in ticks where the bank accepted energy,
        // so particles appear only while fuel or leftover energy is being absorbed.
        if(generatorEntity!=null&&generatorEntity.recievingEnergy)

        {
            if (rand.nextBoolean()) {
                // Each call picks one of two particle types with equal chance and spawns it at the
                // centre of the block's top face.
                worldIn.func_195598_a(ParticleTypes.field_197594_E, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, 1, 0, 0.12, 0, 1);
            } else {
                worldIn.func_195598_a(ParticleTypes.field_197601_L, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, 1, 0, 0.12, 0, 1);
            }
        }
    }
}
