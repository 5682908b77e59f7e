// Stand-in for Minecraft 1.15.2's BlockPos, so the mod runs here.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos {
    private int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177972_a(Direction d) {
        return new BlockPos(x + d.func_82601_c(), y + d.func_96559_d(), z + d.func_82599_e());
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177984_a() {
        return func_177972_a(Direction.UP);
    }

    public BlockPos func_177977_b() {
        return func_177972_a(Direction.DOWN);
    }

    /**
     * Always copies, while the real immutable BlockPos returns itself.
     */
    public BlockPos func_185334_h() {
        return new BlockPos(x, y, z);
    }

    public double func_218140_a(double px, double py, double pz, boolean centered) {
        double o = centered ? 0.5 : 0;
        double dx = x + o - px, dy = y + o - py, dz = z + o - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public long func_218275_a() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) | ((long) z & 0x3FFFFFFL) << 12;
    }

    public static BlockPos func_218283_e(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class PooledMutable extends BlockPos implements AutoCloseable {
        private PooledMutable() {
            super(0, 0, 0);
        }

        /**
         * Each call makes a new instance and close does nothing; the real class lends instances
         * from a shared pool and takes them back on close.
         */
        public static PooledMutable func_185346_s() {
            return new PooledMutable();
        }

        public PooledMutable func_181079_c(int x, int y, int z) {
            ((BlockPos) this).x = x;
            ((BlockPos) this).y = y;
            ((BlockPos) this).z = z;
            return this;
        }

        @Override
        public void close() {
        }
    }
}
