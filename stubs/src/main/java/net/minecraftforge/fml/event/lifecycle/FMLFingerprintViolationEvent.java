// Stand-in for Forge's FMLFingerprintViolationEvent (1.15.2), so the mod runs here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLFingerprintViolationEvent extends Event {
}
