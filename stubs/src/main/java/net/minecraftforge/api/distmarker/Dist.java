// Stand-in for Forge's Dist (1.15.2), so the mod runs here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
