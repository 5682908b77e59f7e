// Stand-in for Minecraft 1.15.2's IBlockReader, so the mod runs here.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.IFluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);

    @Nullable
    TileEntity func_175625_s(BlockPos pos);

    /**
     * In this stub the fluid comes from the block state by default; in Minecraft each
     * implementation supplies it.
     */
    default IFluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    default int func_201572_C() {
        return 15;
    }
}
