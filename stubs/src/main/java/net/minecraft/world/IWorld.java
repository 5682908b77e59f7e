// Stand-in for Minecraft 1.15.2's IWorld, so the mod runs here.
package net.minecraft.world;

import java.util.Random;

public interface IWorld extends IWorldReader {
    Random func_201674_k();
}
