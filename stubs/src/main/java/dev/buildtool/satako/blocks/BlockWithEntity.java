// Replacement for the satako library's BlockWithEntity, written from this project's calls: a block
// that always has a block entity (subclasses make it in createTileEntity).
package dev.buildtool.satako.blocks;

import dev.buildtool.satako.DefaultBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class BlockWithEntity extends DefaultBlock {
    public BlockWithEntity(Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
}
