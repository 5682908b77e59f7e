// Stand-in for Forge's Capability (1.15.2), so the mod runs here; compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
