// Stand-in for Minecraft 1.15.2's ITickableTileEntity, so the mod runs here.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
