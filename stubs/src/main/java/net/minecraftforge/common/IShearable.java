// Stand-in for Forge's IShearable (1.15.2), so the mod runs here.
package net.minecraftforge.common;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public interface IShearable {
    boolean isShearable(ItemStack item, IWorldReader world, BlockPos pos);

    List<ItemStack> onSheared(ItemStack item, IWorld world, BlockPos pos, int fortune);
}
