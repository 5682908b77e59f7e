// Stand-in for Minecraft 1.15.2's MatrixStack, so the mod runs here: it only counts pushes and pops.
package com.mojang.blaze3d.matrix;

import net.minecraft.client.renderer.Quaternion;

public class MatrixStack {
    private int depth = 1;

    public void func_227860_a_() {
        depth++;
    }

    public void func_227865_b_() {
        depth--;
    }

    public void func_227861_a_(double x, double y, double z) {
    }

    public void func_227863_a_(Quaternion rotation) {
    }

    // True when every push has been popped.
    public boolean func_227867_d_() {
        return depth == 1;
    }
}
