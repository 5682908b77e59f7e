// Replacement for the satako library's DefaultBlock, written from this project's calls.
package dev.buildtool.satako;

import net.minecraft.block.Block;

public class DefaultBlock extends Block {
    public DefaultBlock(Block.Properties properties) {
        super(properties);
    }
}
