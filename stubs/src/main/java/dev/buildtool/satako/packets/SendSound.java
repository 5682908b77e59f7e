// Replacement for the satako library's SendSound, written from this project's calls: a sound for
// the client player to play.
package dev.buildtool.satako.packets;

import net.minecraft.util.SoundEvent;

public class SendSound {
    public final float volume;
    public final float pitch;
    public final SoundEvent sound;

    public SendSound(float volume, float pitch, SoundEvent sound) {
        this.volume = volume;
        this.pitch = pitch;
        this.sound = sound;
    }
}
