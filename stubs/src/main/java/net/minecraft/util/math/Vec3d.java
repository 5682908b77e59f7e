// Stand-in for Minecraft 1.15.2's Vec3d, so the mod runs here.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_216372_d(double x, double y, double z) {
        return new Vec3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    public Vec3d func_186678_a(double factor) {
        return func_216372_d(factor, factor, factor);
    }

    public double func_72433_c() {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    public Vec3d func_72432_b() {
        double length = func_72433_c();
        return length < 1.0E-4 ? field_186680_a : func_186678_a(1 / length);
    }
}
