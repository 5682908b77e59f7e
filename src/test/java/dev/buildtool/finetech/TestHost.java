package dev.buildtool.finetech;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * Starts the mod once through the stand-in loader, as Forge does, and sets up what a test plays in:
 * a server world, a server player and the client that shows it.
 */
public final class TestHost {
    private TestHost() {
    }

    /** A fresh server world, with the mod loaded and no client set up. */
    public static ServerWorld world() {
        FMLLoader.load();
        Minecraft.setInstance(null);
        return new ServerWorld();
    }

    /** A survival player standing at (0.5, 64, 0.5) and holding the given stack in the main hand. */
    public static ServerPlayerEntity player(ServerWorld world, ItemStack held) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, "tester");
        player.func_70107_b(0.5, 64, 0.5);
        player.func_184611_a(Hand.MAIN_HAND, held);
        return player;
    }

    /** The client of this player; it becomes Minecraft.func_71410_x(). */
    public static Minecraft client(ServerPlayerEntity player) {
        return new Minecraft(player);
    }

    /** Right-clicks a face of the block at pos with the main hand, as the server handles it. */
    public static ActionResultType useOn(ServerPlayerEntity player, BlockPos pos, Direction face) {
        Vec3d hit = new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        return player.field_71134_c.func_219441_a(player, player.field_70170_p, player.func_184614_ca(), Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, pos, false));
    }

    public static void tick(ServerWorld world, int ticks) {
        for (int i = 0; i < ticks; i++)
            world.tick();
    }
}
