/*
 * An item that, used in the air on the server, casts a ray 3.5 blocks from the player's eyes and
 * empties the fluid in the cell it reaches. From there, deleteLiquid walks outward through
 * adjoining fluid cells and empties each with removeFluid. Each source cell costs one durability.
 * The client only returns success.
 */
package dev.buildtool.finetech.items;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

public class Drainer extends Item {
    public Drainer(Properties properties) {
        super(properties);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        if (!worldIn.field_72995_K) {
            Vec3d eyeposition = playerIn.func_174824_e(1);
            Vec3d look = playerIn.func_70676_i(1);
            Vec3d to = eyeposition.func_72441_c(look.field_72450_a * 3.5, look.field_72448_b * 3.5, look.field_72449_c * 3.5);
            // FluidMode.ANY lets the ray stop on source and flowing fluid alike, so aiming at open
            // water hits the water cell and not the floor under it.
            BlockRayTraceResult blockRayTraceResult = worldIn.func_217299_a(new RayTraceContext(eyeposition, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, playerIn));
            BlockPos pos = blockRayTraceResult.func_216350_a();
            IFluidState fluidState = worldIn.func_204610_c(pos);
            if (!fluidState.func_206888_e()) {
                removeFluid(worldIn, pos);
                deleteLiquid(0, worldIn, pos, Direction.values(), playerIn.func_184586_b(handIn), playerIn);
            }
        }
        return ActionResult.func_226248_a_(playerIn.func_184586_b(handIn));
    }
    /**
     * cycle is passed by value and no call reads what a recursive call returns. So the 50 cap
     * counts removals along one chain of calls, and sibling branches resume from their parent's
     * count.
     */
    private int deleteLiquid(int cycle, World world, BlockPos blockPos, Direction[] directions, ItemStack drainer, PlayerEntity player) {
        // Both conditions are checked only on entry. A frame already looping keeps emptying its
        // neighbours after the stack breaks, but the calls it starts do nothing.
        if (cycle < 50 && !drainer.func_190926_b()) {
            for (Direction d : directions) {
                BlockPos pos = blockPos.func_177972_a(d);
                IFluidState sideFluid = world.func_204610_c(pos);
                if (!sideFluid.func_206888_e()) {
                    removeFluid(world, pos);
                    // Flowing cells are removed without spending durability.
                    if (sideFluid.func_206889_d()) {
                        drainer.func_222118_a(1, player, playerEntity -> playerEntity.func_213334_d(playerEntity.func_184600_cs()));
                    }
                    cycle++;
                    // A frame entered at 49 removes one cell (50), whose call stops at once. It
                    // then removes a second cell (51) and returns here.
                    if (cycle > 50) {
                        return cycle;
                    }
                    // Dropping the opposite of d keeps the next call from looking back at the cell
                    // just emptied. After steps east then north, the array lacks west and south.
                    deleteLiquid(cycle, world, pos, ArrayUtils.removeElement(directions, d.func_176734_d()), drainer, player);
                }
            }
        }
        return cycle;
    }

    /**
     * Empties one fluid cell: a waterlogged block stays without its water, a fluid block becomes
     * air, and any other block holding fluid, such as a water plant, is broken with its drops.
     */
    private static void removeFluid(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_196959_b(BlockStateProperties.field_208198_y)) {
            world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false));
            return;
        }
        if (!(state.func_177230_c() instanceof FlowingFluidBlock))
            world.func_175655_b(pos, true);
        // Running after the break clears whatever the broken block left in the cell.
        world.func_175656_a(pos, Fluids.field_204541_a.func_207188_f().func_206883_i());
    }
}
