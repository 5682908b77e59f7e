// Stand-in for Minecraft 1.15.2's ClientWorld (it shows the server world's blocks, block entities and entities as if synced at once), so the mod runs here.
package net.minecraft.client.world;

import java.util.Collection;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ClientWorld extends World {
    public final ServerWorld shown;

    public ClientWorld(ServerWorld shown) {
        super(true);
        this.shown = shown;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return shown.func_180495_p(pos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return shown.func_175625_s(pos);
    }

    @Override
    public Entity func_73045_a(int id) {
        Entity own = entities.get(id);
        return own != null ? own : shown.func_73045_a(id);
    }

    @Override
    public Collection<Entity> loadedEntities() {
        return shown.loadedEntities();
    }

    public void func_217408_a(int id, Entity entity) {
        entities.put(id, entity);
    }

    public void func_217413_d(int id) {
        entities.remove(id);
    }
}
