// Stand-in for Minecraft 1.15.2's ITickList, so the mod runs here.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
    void func_205360_a(BlockPos pos, T target, int delay);

    boolean func_205359_a(BlockPos pos, T target);
}
