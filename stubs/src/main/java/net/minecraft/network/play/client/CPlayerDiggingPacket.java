// Stand-in for Minecraft 1.15.2's CPlayerDiggingPacket, so the mod runs here.
package net.minecraft.network.play.client;

public class CPlayerDiggingPacket {
    public enum Action {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM, SWAP_HELD_ITEMS
    }
}
