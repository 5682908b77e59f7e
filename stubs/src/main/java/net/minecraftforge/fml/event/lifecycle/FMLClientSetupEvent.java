// Stand-in for Forge's FMLClientSetupEvent (1.15.2), so the mod runs here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
