/*
 * Message carrying a new boost rate and the accelerator's block position from the screen to the
 * server.
 */
package dev.buildtool.finetech.accelerator;

import net.minecraft.util.math.BlockPos;

public class SetSpeed {
    public short rate;
    public BlockPos blockPos;

    public SetSpeed(short rate, BlockPos pos) {
        this.rate = rate;
        blockPos = pos;
    }
}
