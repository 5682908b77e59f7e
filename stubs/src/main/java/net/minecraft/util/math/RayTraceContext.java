// Stand-in for Minecraft 1.15.2's RayTraceContext, so the mod runs here.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    public final Vec3d start, end;
    public final BlockMode blockMode;
    public final FluidMode fluidMode;

    /**
     * The entity is ignored; the real context derives its shape selection from it.
     */
    public RayTraceContext(Vec3d start, Vec3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
