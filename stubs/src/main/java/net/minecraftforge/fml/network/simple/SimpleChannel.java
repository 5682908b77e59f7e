// Stand-in for Forge's SimpleChannel (1.15.2), so the mod runs here: both sides live in one process.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final SortedMap<Integer, MessageBuilder<?>> byIndex = Collections.synchronizedSortedMap(new TreeMap<>());
    private final Map<Class<?>, MessageBuilder<?>> byType = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    /**
     * The direction is ignored, so the message is accepted both ways. Forge rejects a message that
     * arrives in the wrong direction.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return messageBuilder(type, index);
    }

    // A message that goes either way.
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
        return new MessageBuilder<>(this, type, index);
    }

    // The registered message classes by index, for the loader's listing.
    public SortedMap<Integer, Class<?>> getMessageTypes() {
        SortedMap<Integer, Class<?>> types = new TreeMap<>();
        synchronized (byIndex) {
            byIndex.forEach((index, builder) -> types.put(index, builder.type));
        }
        return types;
    }

    // Runs on the server as sent by the client's player (the server player it mirrors); nothing
    // happens when no client is set up.
    public <M> void sendToServer(M message) {
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientPlayerEntity player = minecraft == null ? null : minecraft.field_71439_g;
        PacketBuffer buffer = encode(message);
        if (player != null && player.mirrored != null)
            deliver(message, buffer, player.mirrored);
    }

    // Runs on the client (sender null) when the client's player mirrors the server player that owns
    // this network manager.
    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        PacketBuffer buffer = encode(message);
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientPlayerEntity player = minecraft == null ? null : minecraft.field_71439_g;
        ServerPlayerEntity shown = player == null ? null : player.mirrored;
        // Messages for any other connection are dropped here, whereas Forge sends them over that
        // connection.
        if (shown != null && shown.field_71135_a != null && shown.field_71135_a.field_147371_a == manager)
            deliver(message, buffer, null);
    }

    private MessageBuilder<?> builderFor(Object message) {
        MessageBuilder<?> builder = byType.get(message.getClass());
        if (builder == null)
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        return builder;
    }

    @SuppressWarnings("unchecked")
    private <M> PacketBuffer encode(M message) {
        MessageBuilder<M> builder = (MessageBuilder<M>) builderFor(message);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        builder.encoder.accept(message, buffer);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, PacketBuffer buffer, ServerPlayerEntity sender) {
        MessageBuilder<M> builder = (MessageBuilder<M>) builderFor(message);
        M decoded = builder.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sender's thread, within the send call. In Forge it runs
        // later on the receiving side's network thread.
        builder.consumer.accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, PacketBuffer> encoder;
        private Function<PacketBuffer, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, PacketBuffer> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<PacketBuffer, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.byIndex.put(index, this);
            channel.byType.put(type, this);
        }
    }
}
