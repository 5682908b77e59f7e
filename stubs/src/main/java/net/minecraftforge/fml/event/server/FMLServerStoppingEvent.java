// Stand-in for Forge's FMLServerStoppingEvent (1.15.2), so the mod runs here.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppingEvent extends Event {
}
