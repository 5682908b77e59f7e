// Stand-in for Minecraft 1.15.2's IPacket, so the mod runs here.
package net.minecraft.network;

public interface IPacket<T> {
}
