// Stand-in for Minecraft 1.15.2's PacketDirection, so the mod runs here.
package net.minecraft.network;

public enum PacketDirection {
    SERVERBOUND, CLIENTBOUND
}
