// Stand-in for Minecraft 1.15.2's Quaternion, so the mod runs here: only the rotation's axis and angle.
package net.minecraft.client.renderer;

public class Quaternion {
    private final Vector3f axis;
    private final float angle;
    private final boolean degrees;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        this.axis = axis;
        this.angle = angle;
        this.degrees = degrees;
    }
}
