// Replacement for the satako library's BlockEntity2, written from this project's calls.
package dev.buildtool.satako;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class BlockEntity2 extends TileEntity {
    public BlockEntity2(TileEntityType<?> type) {
        super(type);
    }

    public int getX() {
        return field_174879_c.func_177958_n();
    }

    public int getY() {
        return field_174879_c.func_177956_o();
    }

    public int getZ() {
        return field_174879_c.func_177952_p();
    }
}
