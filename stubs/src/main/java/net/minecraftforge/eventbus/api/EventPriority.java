// Stand-in for Forge's EventPriority (1.15.2), so the mod runs here.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
