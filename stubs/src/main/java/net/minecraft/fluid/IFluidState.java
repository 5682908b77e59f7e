// Stand-in for Minecraft 1.15.2's IFluidState, so the mod runs here.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;

public interface IFluidState {
    boolean func_206888_e();

    boolean func_206889_d();

    BlockState func_206883_i();
}
