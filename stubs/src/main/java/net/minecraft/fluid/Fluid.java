// Stand-in for Minecraft 1.15.2's Fluid (source and flowing forms in one class), so the mod runs here.
package net.minecraft.fluid;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

/**
 * Both states share one settable block; while it is null, each counts as empty and gives air's
 * default state.
 */
public class Fluid {
    public Block block;
    private final IFluidState source = new State(true);
    private final IFluidState flowing = new State(false);

    public IFluidState func_207188_f() {
        return source;
    }

    public IFluidState flowing() {
        return flowing;
    }

    private class State implements IFluidState {
        private final boolean isSource;

        State(boolean isSource) {
            this.isSource = isSource;
        }

        @Override
        public boolean func_206888_e() {
            return block == null;
        }

        @Override
        public boolean func_206889_d() {
            return block != null && isSource;
        }

        @Override
        public BlockState func_206883_i() {
            return (block == null ? Blocks.field_150350_a : block).func_176223_P();
        }
    }
}
