// Stand-in for Minecraft 1.15.2's ServerWorld (ticks block entities, due block ticks and entities), so the mod runs here.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.SaveHandler;

public class ServerWorld extends World {
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    public final Map<String, List<BlockPos>> structures = new HashMap<>();

    public ServerWorld() {
        super(false);
    }

    public List<ServerPlayerEntity> func_217369_A() {
        return players;
    }

    /**
     * Sends nothing and returns 0, unlike Minecraft, which sends the particles to nearby players
     * and returns how many received them.
     */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    /**
     * Looks positions up in the structures map by name, rather than asking the chunk generator as
     * Minecraft does.
     */
    @Nullable
    public BlockPos func_211157_a(String name, BlockPos pos, int radius, boolean skipExisting) {
        BlockPos nearest = null;
        double best = Math.pow(radius * 16.0, 2);
        for (BlockPos found : structures.getOrDefault(name, new ArrayList<>())) {
            double distance = found.func_218140_a(pos.func_177958_n(), found.func_177956_o(), pos.func_177952_p(), false);
            if (distance <= best) {
                best = distance;
                nearest = found;
            }
        }
        return nearest;
    }

    public SaveHandler func_217485_w() {
        return new SaveHandler();
    }

    public void tick() {
        time++;
        for (Object[] tick : new ArrayList<>(scheduledTicks))
            if ((long) tick[2] <= time) {
                scheduledTicks.remove(tick);
                BlockPos pos = (BlockPos) tick[0];
                BlockState state = func_180495_p(pos);
                if (state.func_177230_c() == tick[1])
                    state.func_177230_c().func_225534_a_(state, this, pos, field_73012_v);
            }
        for (TileEntity tileEntity : new ArrayList<>(tileEntities.values()))
            if (tileEntity instanceof ITickableTileEntity && !tileEntity.func_145837_r())
                ((ITickableTileEntity) tileEntity).func_73660_a();
        for (Entity entity : new ArrayList<>(entities.values()))
            if (!entity.field_70128_L)
                entity.func_70071_h_();
        entities.values().removeIf(entity -> entity.field_70128_L);
    }
}
