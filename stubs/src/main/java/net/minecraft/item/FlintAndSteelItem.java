// Stand-in for Minecraft 1.15.2's FlintAndSteelItem, so the mod runs here.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }

    public static boolean func_219996_a(BlockState state, IWorld world, BlockPos pos) {
        BlockPos below = pos.func_177977_b();
        // Minecraft checks fire's placement rules and portal frames; this only checks the block
        // below.
        return state.isAir(world, pos) && !world.func_180495_p(below).func_185904_a().func_76222_j();
    }
}
