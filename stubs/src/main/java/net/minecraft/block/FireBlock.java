// Stand-in for Minecraft 1.15.2's FireBlock, so the mod runs here.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FireBlock extends Block {
    public FireBlock(Properties properties) {
        super(properties);
    }

    public BlockState func_196448_a(IBlockReader world, BlockPos pos) {
        return func_176223_P();
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        world.func_205220_G_().func_205360_a(pos, this, 30 + world.field_73012_v.nextInt(10));
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Only reschedules itself, where Minecraft's fire also ages, spreads and burns out.
        world.func_205220_G_().func_205360_a(pos, this, 30 + random.nextInt(10));
    }
}
