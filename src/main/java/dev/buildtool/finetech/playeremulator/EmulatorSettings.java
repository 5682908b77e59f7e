/*
 * Carries the click mode, tick rate and emulator block position that EmulatorScreen sends to the
 * server on close.
 */
package dev.buildtool.finetech.playeremulator;

import net.minecraft.util.math.BlockPos;

public class EmulatorSettings {
    public boolean click;
    public BlockPos pos;
    public int tickRate;

    public EmulatorSettings(boolean click, int tickrate, BlockPos emPos) {
        this.click = click;
        this.pos = emPos;
        this.tickRate = tickrate;
    }
}
