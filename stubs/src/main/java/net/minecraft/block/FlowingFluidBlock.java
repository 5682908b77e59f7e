// Stand-in for Minecraft 1.15.2's FlowingFluidBlock, so the mod runs here.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.IFluidState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class FlowingFluidBlock extends Block {
    public static final IntegerProperty field_176367_b = BlockStateProperties.field_208132_au;
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
        fluid.block = this;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176367_b);
    }

    @Override
    public IFluidState func_204507_t(BlockState state) {
        // Every non-zero level gives one flowing state, where Minecraft keeps the level.
        return state.func_177229_b(field_176367_b) == 0 ? fluid.func_207188_f() : fluid.flowing();
    }
}
