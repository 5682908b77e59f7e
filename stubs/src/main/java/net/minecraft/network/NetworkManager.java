// Stand-in for Minecraft 1.15.2's NetworkManager, so the mod runs here.
package net.minecraft.network;

public class NetworkManager {
    private final PacketDirection direction;

    public NetworkManager(PacketDirection direction) {
        this.direction = direction;
    }

    public PacketDirection func_179293_l() {
        return direction;
    }
}
