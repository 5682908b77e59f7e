// Stand-in for Minecraft 1.15.2's SoulSandBlock, so the mod runs here.
package net.minecraft.block;

public class SoulSandBlock extends Block {
    public SoulSandBlock(Properties properties) {
        super(properties);
    }
}
