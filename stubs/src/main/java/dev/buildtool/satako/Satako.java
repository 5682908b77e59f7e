// Replacement for the satako library's mod class Satako, written from this project's calls: it
// owns the channel for the library's two messages.
package dev.buildtool.satako;

import dev.buildtool.satako.packets.SendItemNBT;
import dev.buildtool.satako.packets.SendSound;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(Satako.ID)
public class Satako {
    public static final String ID = "satako";
    public static SimpleChannel CHANNEL;

    public Satako() {
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ID, "channel"), () -> "1", version -> true, version -> true);
        // Goes both ways: on the server the tag replaces that of the sender's stack in the hand, on
        // the client that of the client player's stack.
        CHANNEL.messageBuilder(SendItemNBT.class, 0)
                .encoder((message, buffer) -> {
                    buffer.func_150786_a(message.tag);
                    buffer.func_179249_a(message.hand);
                })
                .decoder(buffer -> new SendItemNBT(buffer.func_150793_b(), buffer.func_179257_a(Hand.class)))
                .consumer((message, context) -> {
                    context.get().enqueueWork(() -> {
                        PlayerEntity player = context.get().getSender();
                        if (player == null)
                            player = Minecraft.func_71410_x().field_71439_g;
                        ItemStack stack = player.func_184586_b(message.hand);
                        if (!stack.func_190926_b())
                            stack.func_77982_d(message.tag);
                    });
                    context.get().setPacketHandled(true);
                })
                .add();
        // To the client: its player plays the sound.
        CHANNEL.messageBuilder(SendSound.class, 1)
                .encoder((message, buffer) -> {
                    buffer.writeFloat(message.volume);
                    buffer.writeFloat(message.pitch);
                    buffer.func_180714_a(message.sound.func_187503_a().toString());
                })
                .decoder(buffer -> {
                    float volume = buffer.readFloat();
                    float pitch = buffer.readFloat();
                    ResourceLocation name = new ResourceLocation(buffer.func_218666_n());
                    SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(name);
                    return new SendSound(volume, pitch, sound != null ? sound : new SoundEvent(name));
                })
                .consumer((message, context) -> {
                    context.get().enqueueWork(() -> Minecraft.func_71410_x().field_71439_g.func_184185_a(message.sound, message.volume, message.pitch));
                    context.get().setPacketHandled(true);
                })
                .add();
    }
}
