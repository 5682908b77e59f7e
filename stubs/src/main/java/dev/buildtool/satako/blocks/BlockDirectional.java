// Replacement for the satako library's BlockDirectional, written from this project's calls: a
// block with a facing (any of the six directions).
package dev.buildtool.satako.blocks;

import dev.buildtool.satako.DefaultBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class BlockDirectional extends DefaultBlock {
    public static final DirectionProperty field_176387_N = BlockStateProperties.field_208155_H;

    public BlockDirectional(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176387_N);
    }
}
