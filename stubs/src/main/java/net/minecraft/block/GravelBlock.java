// Stand-in for Minecraft 1.15.2's GravelBlock, so the mod runs here.
package net.minecraft.block;

public class GravelBlock extends Block {
    public GravelBlock(Properties properties) {
        super(properties);
    }
}
