/*
 * A fire block that, on each tick, runs the normal fire tick and then sets alight every living
 * entity in its own cell that is neither immune to fire nor already burning.
 */
package dev.buildtool.finetech.igniter;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FireBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlueFlame extends FireBlock {
    public BlueFlame(Block.Properties builder) {
        super(builder);
    }

    /**
     * Reports false for every world and position, in place of the parent's check.
     */
    protected boolean func_176537_d(World worldIn, BlockPos pos)
    {
        return false;
    }
    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        super.func_225534_a_(state, worldIn, pos, rand);
        // The box built from pos spans just this block's cube, so only entities overlapping the
        // flame are affected, and each qualifying one is set burning for 8 seconds.
        worldIn.func_217357_a(LivingEntity.class, new AxisAlignedBB(pos))
                .stream()
                .filter(entity -> !entity.func_70045_F() && !entity.func_70027_ad())
                .forEach(entity -> entity.func_70015_d(8));
    }
    @Override
    public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return super.func_196247_c(state, worldIn, pos);
    }
}
