// Stand-in for Minecraft 1.15.2's ServerPlayNetHandler (vanilla packets are accepted and dropped), so the mod runs here.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler {
    public final NetworkManager field_147371_a;
    public ServerPlayerEntity field_147369_b;

    public ServerPlayNetHandler(MinecraftServer server, NetworkManager manager, ServerPlayerEntity player) {
        this.field_147371_a = manager;
        this.field_147369_b = player;
    }

    public void func_147359_a(IPacket<?> packet) {
    }
}
