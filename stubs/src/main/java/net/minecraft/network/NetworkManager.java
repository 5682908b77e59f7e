// Stand-in for Minecraft 1.15.2's NetworkManager, so the mod runs here.
package net.minecraft.network;

public class NetworkManager {
    public NetworkManager(PacketDirection direction) {
    }
}
