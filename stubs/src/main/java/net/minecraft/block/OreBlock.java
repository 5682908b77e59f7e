// Stand-in for Minecraft 1.15.2's OreBlock, so the mod runs here.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class OreBlock extends Block {
    public OreBlock(Properties properties) {
        super(properties);
    }

    @Override
    public int getExpDrop(BlockState state, IWorld world, BlockPos pos, int fortune, int silktouch) {
        if (silktouch != 0)
            return 0;
        if (this == Blocks.field_150365_q)
            return world.func_201674_k().nextInt(3);
        // Unlike Minecraft, emerald, lapis and nether quartz ores give no experience in this stub.
        return this == Blocks.field_150482_ag ? 3 + world.func_201674_k().nextInt(5) : 0;
    }
}
