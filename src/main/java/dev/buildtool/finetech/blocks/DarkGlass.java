/*
 * A DefaultBlock whose only change is func_200011_d, which ignores state and position and returns
 * the reader's func_201572_C() value for every block.
 */
package dev.buildtool.finetech.blocks;

import dev.buildtool.satako.DefaultBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class DarkGlass extends DefaultBlock {
    public DarkGlass(Block.Properties properties) {
        super(properties);
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return worldIn.func_201572_C();
    }
}
