// Stand-in for Minecraft 1.15.2's World (one world holding blocks, block entities and entities in maps), so the mod runs here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;

public abstract class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final List<Object[]> scheduledTicks = new ArrayList<>();
    protected long time;

    private final ITickList<Block> pendingBlockTicks = new ITickList<Block>() {
        @Override
        public void func_205360_a(BlockPos pos, Block target, int delay) {
            if (!func_205359_a(pos, target))
                scheduledTicks.add(new Object[] {pos.func_185334_h(), target, time + delay});
        }

        @Override
        public boolean func_205359_a(BlockPos pos, Block target) {
            return scheduledTicks.stream().anyMatch(tick -> tick[0].equals(pos) && tick[1] == target);
        }
    };

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public Random func_201674_k() {
        return field_73012_v;
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return null;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Unset positions read as air at any height; the real world gives void air outside the
        // build height.
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * Only flag bit 1 is read; the real method also honours bit 2 (send to clients) and rejects
     * positions outside the build height.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (old == state)
            return false;
        if (state.func_177230_c() == Blocks.field_150350_a)
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        TileEntity oldTileEntity = tileEntities.get(pos);
        if (oldTileEntity != null && (old.func_177230_c() != state.func_177230_c() || !state.hasTileEntity()))
            func_175713_t(pos);
        if (state.hasTileEntity() && tileEntities.get(pos) == null)
            func_175690_a(pos, state.createTileEntity(this));
        state.func_177230_c().func_220082_b(state, this, pos, old, false);
        if ((flags & 1) != 0)
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.func_177972_a(direction);
                func_180495_p(neighbour).func_215697_a(this, neighbour, state.func_177230_c(), pos, false);
            }
        return true;
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_175656_a(pos, func_204610_c(pos).func_206883_i());
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.isAir(this, pos))
            return false;
        // Drops use the harvest hook with a null player; the real method spawns drops itself and
        // plays the break effect.
        if (dropBlock)
            state.func_177230_c().func_180657_a(this, null, pos, state, func_175625_s(pos), net.minecraft.item.ItemStack.field_190927_a);
        return func_175656_a(pos, func_204610_c(pos).func_206883_i());
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tileEntity) {
        if (tileEntity == null)
            return;
        pos = pos.func_185334_h();
        TileEntity old = tileEntities.put(pos, tileEntity);
        if (old != null && old != tileEntity)
            old.func_145843_s();
        tileEntity.func_226984_a_(this, pos);
        tileEntity.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tileEntity = tileEntities.remove(pos);
        if (tileEntity != null)
            tileEntity.func_145843_s();
    }

    /**
     * Does nothing here; the server world sends the change to watching clients.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean func_175709_b(BlockPos pos, Direction side) {
        // True whenever the block at pos is this one block, for any side; the real method asks
        // that block for its power.
        return func_180495_p(pos).func_177230_c() == Blocks.field_150451_bX;
    }

    public boolean func_175640_z(BlockPos pos) {
        for (Direction direction : Direction.values())
            if (func_175709_b(pos.func_177972_a(direction), direction))
                return true;
        return false;
    }

    public boolean func_217344_a(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Only height is checked; the real method also needs the box's chunks loaded.
        return maxY >= 0 && minY < 256;
    }

    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L)
            return false;
        entities.put(entity.func_145782_y(), entity);
        return true;
    }

    public Collection<Entity> loadedEntities() {
        return entities.values();
    }

    @Nullable
    public Entity func_73045_a(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.field_70128_L ? null : entity;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, entity -> true);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : loadedEntities())
            if (type.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)) {
                T cast = type.cast(entity);
                if (filter == null || filter.test(cast))
                    found.add(cast);
            }
        return found;
    }

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public RecipeManager func_199532_z() {
        return RecipeManager.INSTANCE;
    }

    public ITickList<Block> func_205220_G_() {
        return pendingBlockTicks;
    }

    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vec3d start = context.start;
        double dx = context.end.field_72450_a - start.field_72450_a, dy = context.end.field_72448_b - start.field_72448_b, dz = context.end.field_72449_c - start.field_72449_c;
        Direction face = Direction.func_210769_a(-dx, -dy, -dz);
        // Samples at most 0.05 blocks apart (a ray of 1.01 blocks gets 21 steps, 22 points) rather
        // than tracing shapes: any non-air block counts as a full cube, the face always opposes
        // the ray's main axis, and fluids stop the ray only in FluidMode.ANY.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.05));
        for (int i = 0; i <= steps; i++) {
            Vec3d point = start.func_72441_c(dx * i / steps, dy * i / steps, dz * i / steps);
            BlockPos pos = new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c);
            BlockState state = func_180495_p(pos);
            boolean fluid = !state.func_204520_s().func_206888_e();
            if (fluid ? context.fluidMode == RayTraceContext.FluidMode.ANY : !state.isAir(this, pos))
                return new BlockRayTraceResult(point, face, pos, false);
        }
        return BlockRayTraceResult.func_216352_a(context.end, face, new BlockPos(context.end.field_72450_a, context.end.field_72448_b, context.end.field_72449_c));
    }
}
