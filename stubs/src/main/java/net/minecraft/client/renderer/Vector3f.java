// Stand-in for Minecraft 1.15.2's Vector3f, so the mod runs here.
package net.minecraft.client.renderer;

public class Vector3f {
    public static final Vector3f field_229178_a_ = new Vector3f(-1.0F, 0.0F, 0.0F);

    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion func_229187_a_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
