/*
 * Holds the sound event used when the launcher stores picked-up ammo. It is created and registered
 * as fine_technology:repeater_collects_ammo when the sound registry event fires, so launcherStore
 * stays null until then.
 */
package dev.buildtool.finetech.events;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class Sounds {
    public static SoundEvent launcherStore;

    @SubscribeEvent
    public void registerSounds(RegistryEvent.Register<SoundEvent> soundEvent) {
        IForgeRegistry<SoundEvent> forgeRegistry = soundEvent.getRegistry();
        launcherStore = new SoundEvent(new ResourceLocation(
                "fine_technology", "repeater_collects_ammo"));
        launcherStore.setRegistryName("fine_technology", "repeater_collects_ammo");
        forgeRegistry.register(launcherStore);
    }
}
