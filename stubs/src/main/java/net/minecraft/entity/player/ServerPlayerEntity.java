// Stand-in for Minecraft 1.15.2's ServerPlayerEntity, so the mod runs here.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayNetHandler field_71135_a;
    public final PlayerInteractionManager field_71134_c;

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, profile);
        field_71134_c = new PlayerInteractionManager(world, this);
        field_71135_a = new ServerPlayNetHandler(null, new NetworkManager(PacketDirection.CLIENTBOUND), this);
    }

    /**
     * This constructor is not in Minecraft; it derives a UUID from the name and joins the world's
     * player list.
     */
    public ServerPlayerEntity(ServerWorld world, String name) {
        this(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        world.func_217369_A().add(this);
        world.func_217376_c(this);
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /**
     * This gives a fresh object on each call, unlike Minecraft's one per player.
     */
    public PlayerAdvancements func_192039_O() {
        return new PlayerAdvancements();
    }
}
