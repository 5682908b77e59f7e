// Stand-in for Minecraft 1.15.2's Direction, so the mod runs here.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x, y, z, horizontalIndex;

    Direction(int x, int y, int z, int horizontalIndex) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public float func_185119_l() {
        return (horizontalIndex & 3) * 90;
    }

    public static Direction func_176733_a(double angle) {
        int index = (int) Math.floor(angle / 90.0 + 0.5) & 3;
        for (Direction d : values())
            if (d.horizontalIndex == index)
                return d;
        return NORTH;
    }

    public static Direction func_210769_a(double x, double y, double z) {
        Direction best = NORTH;
        // A zero vector gives DOWN here, since 0 beats -Double.MAX_VALUE; the real method's
        // positive start bound makes it NORTH.
        double most = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > most) {
                most = dot;
                best = d;
            }
        }
        return best;
    }
}
