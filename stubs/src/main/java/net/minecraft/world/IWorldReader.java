// Stand-in for Minecraft 1.15.2's IWorldReader, so the mod runs here.
package net.minecraft.world;

public interface IWorldReader extends IBlockReader {
}
