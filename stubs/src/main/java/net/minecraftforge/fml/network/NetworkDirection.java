// Stand-in for Forge's NetworkDirection (1.15.2), so the mod runs here.
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
