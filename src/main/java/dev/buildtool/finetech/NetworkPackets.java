/*
 * Registers the mod's messages on a SimpleChannel: register adds the server-bound ones and
 * clientPackets adds one client-bound one, each with an encoder, a decoder that reads fields in
 * the same order, and a consumer. Every consumer queues its work with enqueueWork so it runs on
 * the main thread and not on the network thread. Server handlers take the sender from the context,
 * look something up in the sender's world, check it, then change a block entity, start trading
 * with an entity or write to the held item's NBT. The scanner search sends that NBT back through
 * Satako.CHANNEL as SendItemNBT. Ids 0 to 5 are spread over both methods, so a new message needs
 * an id neither one uses.
 */
package dev.buildtool.finetech;

import dev.buildtool.finetech.accelerator.AcceleratorEntity;
import dev.buildtool.finetech.accelerator.SetSpeed;
import dev.buildtool.finetech.launcher.SearchPacket;
import dev.buildtool.finetech.packets.OpenLauncherScreen;
import dev.buildtool.finetech.packets.OpenTradingScreen;
import dev.buildtool.finetech.packets.StartTrade;
import dev.buildtool.finetech.playeremulator.EmulatorSettings;
import dev.buildtool.finetech.playeremulator.PlayerEmulatorEntity;
import dev.buildtool.finetech.scanner.ScannerItem;
import dev.buildtool.finetech.trader.TraderScreen;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.packets.SendItemNBT;

import it.unimi.dsi.fastutil.doubles.Double2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.floats.Float2ObjectOpenHashMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkPackets {
    /**
     * Adds the messages a client sends to the server; every handler reads the sending player from
     * the context supplier inside the queued work.
     */
    public static void register(SimpleChannel channel) {
        // Id 0 carries no data: the encoder writes nothing and the decoder builds a fresh message,
        // so receiving it is the whole request to open FineItems.launcher's menu for the sender.
        channel.messageBuilder(OpenLauncherScreen.class, 0, NetworkDirection.PLAY_TO_SERVER)
            .encoder((toBytes, buffer) -> {
            })
            .decoder(buffer -> new OpenLauncherScreen())
            .consumer((message, supplier) -> {
                NetworkEvent.Context context = supplier.get();
                context.enqueueWork(() -> {
                    // Without a sender there is no player to open the menu for, so the message is
                    // then ignored.
                    if (context.getSender() != null) {
                        NetworkHooks.openGui(context.getSender(), FineItems.launcher);
                    }
                });
            })
            .add();
        channel.messageBuilder(SearchPacket.class, 1, NetworkDirection.PLAY_TO_SERVER)
            .encoder((packet, buffer) -> {
                // Fields go out as mode, range, query, and the decoder reads them back in that
                // same order; changing the order on one side alone would misread every later
                // field.
                buffer.func_179249_a(packet.mode);
                buffer.writeShort(packet.range);
                buffer.func_180714_a(packet.query);
            })
            .decoder(buffer -> new SearchPacket(buffer.func_179257_a(ScannerItem.Mode.class), buffer.readShort(), buffer.func_218666_n()))
            .consumer((packet, supplier) -> supplier.get().enqueueWork(() -> {
                // The server searches no farther than the scanner's maximum radius.
                short range = (short) Math.min(packet.range, ScannerItem.MAXIMUMRADIUS);
                String query = packet.query;
                ServerPlayerEntity player = supplier.get().getSender();
                ServerWorld world = player.func_71121_q();
                // The search area is a box built from the sender's block position and the capped
                // range; BLOCK, ITEM and MOB all search inside this one box.
                AxisAlignedBB box = new AxisAlignedBB(player.func_180425_c()).func_186662_g(range);
                // When hand is null, each mode still searches and BLOCK or STRUCTURE may still
                // send the not-found message, but no NBT is written or sent.
                Hand hand = Functions.getHandHoldingItem(player, FineItems.scanner);
                // One not-found message is shared, and only BLOCK and STRUCTURE send it, so an
                // empty ITEM or MOB search ends with just the started message.
                TranslationTextComponent message = new TranslationTextComponent("ft.not.found");

                player.func_145747_a(new TranslationTextComponent("ft.search.started"));
                switch (packet.mode) {
                    case BLOCK:
                        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(query));
                        // Positions come back keyed by a double, and the smallest key is taken as
                        // the nearest; two positions with the same key keep only one entry.
                        Double2ObjectOpenHashMap<BlockPos> map = ScannerItem.findBlocksInArea(box, block, player);
                        if (map.isEmpty()) {
                            player.func_145747_a(message);
                        } else if (hand != null) {
                            // Collections.min over the keys picks the smallest, e.g. keys 4.0, 2.5
                            // and 9.1 give 2.5, and that key's position is stored.
                            double minKey = Collections.min(map.keySet());
                            BlockPos nearest = map.get(minKey);
                            ItemStack stack = player.func_184586_b(hand);
                            // Each successful search with the scanner in hand makes this stack
                            // call with 1 and a callback on that hand before the tag is written;
                            // STRUCTURE, ITEM and MOB repeat the same step.
                            stack.func_222118_a(1, player, serverPlayerEntity -> serverPlayerEntity.func_213334_d(hand));
                            CompoundNBT nbt = stack.func_196082_o();
                            // The position goes in as one long under Block_position, and
                            // Block_name is added only when the registry lookup gave a non-null
                            // block.
                            nbt.func_74772_a("Block_position", nearest.func_218275_a());
                            if (block != null) {
                                nbt.func_74778_a("Block_name", Functions.getBlockName(block.func_176223_P()));
                            }
                            // The changed tag is sent with the hand to the sender's connection,
                            // straight from the queued work.
                            Satako.CHANNEL.sendTo(new SendItemNBT(nbt, hand), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                        }
                        break;
                    case STRUCTURE:
                        // query is passed through unchanged as the structure name, and a null
                        // result counts as not found.
                        BlockPos structure = world.func_211157_a(query, player.func_180425_c(), 100, false);
                        if (structure != null) {
                            // A found structure with no scanner in hand produces neither NBT nor a
                            // message.
                            if (hand != null) {
                                ItemStack stack = player.func_184586_b(hand);
                                stack.func_222118_a(1, player, serverPlayerEntity -> serverPlayerEntity.func_213334_d(hand));
                                CompoundNBT nbt = stack.func_196082_o();
                                // The location is stored as a long and the query string as the
                                // structure's name, under keys that differ from the BLOCK mode's
                                // keys.
                                nbt.func_74772_a("Structure_location", structure.func_218275_a());
                                nbt.func_74778_a("Structure", query);
                                Satako.CHANNEL.sendTo(new SendItemNBT(nbt, hand), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        } else {
                            player.func_145747_a(message);
                        }
                        break;
                    case ITEM:
                        List<ItemEntity> items = world.func_217357_a(ItemEntity.class, box);
                        Float2ObjectOpenHashMap<ItemEntity> itemsByDistance = new Float2ObjectOpenHashMap<>();
                        for (ItemEntity e : items) {
                            // Matching is a case-insensitive substring test on the entity's name
                            // text, e.g. query "iron" matches an entity named "Iron Ingot".
                            if (e.func_145748_c_().func_150261_e().toLowerCase().contains(query.toLowerCase())) {
                                // Keys are float values from the player to each matching entity,
                                // so the min below picks the closest match, and equal values keep
                                // only the last entity put.
                                float key = player.func_70032_d(e);
                                itemsByDistance.put(key, e);
                            }
                        }
                        if (!itemsByDistance.isEmpty()) {
                            float minKey = Collections.min(itemsByDistance.keySet());
                            ItemEntity nearest = itemsByDistance.get(minKey);
                            if (hand != null) {
                                ItemStack stack = player.func_184586_b(hand);
                                stack.func_222118_a(1, player, serverPlayerEntity -> serverPlayerEntity.func_213334_d(hand));
                                CompoundNBT nbt = stack.func_196082_o();
                                // Only the nearest entity's int id is stored, under Item_id, not
                                // its position.
                                nbt.func_74768_a("Item_id", nearest.func_145782_y());
                                // The tag is sent from a new thread after a one-second sleep
                                // instead of from the queued work; the tag sent is the same object
                                // already written to the stack.
                                Thread t = new Thread(() -> {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Satako.CHANNEL.sendTo(new SendItemNBT(nbt, hand), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                                });
                                t.start();
                            }
                        }
                        break;
                    case MOB:
                        List<LivingEntity> mobs = world.func_217357_a(LivingEntity.class, box);
                        // The map is sized to the number of mobs in the box with load factor 1,
                        // since it never holds more entries than that.
                        Float2ObjectOpenHashMap<LivingEntity> mobsByDistance = new Float2ObjectOpenHashMap<>(mobs.size(), 1);
                        mobs.forEach(e -> {
                            // Same case-insensitive name test as ITEM, applied to every
                            // LivingEntity in the box.
                            if (e.func_145748_c_().func_150261_e().toLowerCase().contains(query.toLowerCase())) {
                                float key = player.func_70032_d(e);
                                mobsByDistance.put(key, e);
                            }
                        });
                        if (!mobsByDistance.isEmpty()) {
                            float minKey = Collections.min(mobsByDistance.keySet());
                            LivingEntity nearest = mobsByDistance.get(minKey);
                            if (hand != null) {
                                ItemStack stack = player.func_184586_b(hand);
                                stack.func_222118_a(1, player, serverPlayerEntity -> serverPlayerEntity.func_213334_d(hand));
                                CompoundNBT nbt = stack.func_196082_o();
                                // The nearest mob's id goes under Mob_id and, as in ITEM, is sent
                                // one second later from a separate thread.
                                nbt.func_74768_a("Mob_id", nearest.func_145782_y());
                                Thread t = new Thread(() -> {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Satako.CHANNEL.sendTo(new SendItemNBT(nbt, hand), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                                });
                                t.start();
                            }
                        }
                        break;
                    // A mode not handled above does nothing beyond the started message.
                    default:
                        break;
                }
            }))
            .add();
        // Id 3 carries one int, the id of the entity to trade with, which is looked up in the
        // sender's world.
        channel.messageBuilder(StartTrade.class, 3, NetworkDirection.PLAY_TO_SERVER)
            .encoder((msg, buffer) -> buffer.writeInt(msg.villagerId))
            .decoder(buffer -> new StartTrade(buffer.readInt()))
            .consumer((msg, supplier) -> supplier.get().enqueueWork(() -> {
                ServerPlayerEntity player = supplier.get().getSender();
                Entity e = player.field_70170_p.func_73045_a(msg.villagerId);
                // An id that does not resolve to an AbstractVillagerEntity changes nothing, yet
                // the packet is still marked handled below.
                if (e instanceof AbstractVillagerEntity) {
                    AbstractVillagerEntity trader = (AbstractVillagerEntity) e;
                    trader.func_70932_a_(player);
                    // A WanderingTraderEntity is passed 1 as the last argument, while other
                    // traders are cast to VillagerEntity and pass a value read from their villager
                    // data.
                    if (trader instanceof WanderingTraderEntity) {
                        trader.func_213707_a(player, trader.func_145748_c_(), 1);
                    } else {
                        VillagerEntity villager = (VillagerEntity) trader;
                        villager.func_213707_a(player, villager.func_145748_c_(), villager.func_213700_eh().func_221132_c());
                    }
                    // The trader item in the sender's hand then gets the same stack call with 1
                    // and a hand callback as the scanner does.
                    Hand hand = Functions.getHandHoldingItem(player, FineItems.trader);
                    ItemStack stack = player.func_184586_b(hand);
                    stack.func_222118_a(1, player, serverPlayerEntity -> serverPlayerEntity.func_213334_d(hand));
                }
                supplier.get().setPacketHandled(true);
            }))
            .add();
        // Id 4 writes the position before the rate, and the decoder reads the position first even
        // though the SetSpeed constructor takes the rate first.
        channel.messageBuilder(SetSpeed.class, 4, NetworkDirection.PLAY_TO_SERVER)
            .encoder((msg, buffer) -> buffer.func_179255_a(msg.blockPos).writeShort(msg.rate))
            .decoder(buffer -> {
                BlockPos pos = buffer.func_179259_c();
                return new SetSpeed(buffer.readShort(), pos);
            })
            .consumer((msg, supplier) -> supplier.get().enqueueWork(() -> {
                ServerPlayerEntity player = supplier.get().getSender();
                ServerWorld world = player.func_71121_q();
                TileEntity tileEntity = world.func_175625_s(msg.blockPos);
                // Only a player within a menu's reach sets a strength, and only one the screen offers.
                if (tileEntity instanceof AcceleratorEntity && msg.blockPos.func_218140_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), true) <= 64) {
                    ((AcceleratorEntity) tileEntity).boostStrength = (short) Math.max(0, Math.min(msg.rate, 5));
                    tileEntity.func_70296_d();
                    // The packet is marked handled only when the block entity and distance checks
                    // pass.
                    supplier.get().setPacketHandled(true);
                }
            }))
            .add();
        // Id 5 goes out as position, click flag, tick rate; the decoder reads them in that order
        // and passes them to the constructor in a different one.
        channel.messageBuilder(EmulatorSettings.class, 5, NetworkDirection.PLAY_TO_SERVER)
            .encoder((packet, buffer) -> buffer.func_179255_a(packet.pos).writeBoolean(packet.click).writeInt(packet.tickRate))
            .decoder(buffer -> {
                BlockPos pos = buffer.func_179259_c();
                return new EmulatorSettings(buffer.readBoolean(), buffer.readInt(), pos);
            })
            .consumer((packet, supplier) -> supplier.get().enqueueWork(() -> {
                ServerPlayerEntity player = supplier.get().getSender();
                ServerWorld world = player.func_71121_q();
                TileEntity tileEntity = world.func_175625_s(packet.pos);
                // Only a player within a menu's reach sets an emulator up; a negative rate becomes 0.
                if (tileEntity instanceof PlayerEmulatorEntity && packet.pos.func_218140_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), true) <= 64) {
                    PlayerEmulatorEntity emulatorEntity = (PlayerEmulatorEntity) tileEntity;
                    emulatorEntity.rightClick = packet.click;
                    // Rates have no upper bound, e.g. 40 is stored as 40 while -20 becomes 0.
                    emulatorEntity.updateRate = Math.max(0, packet.tickRate);
                    emulatorEntity.func_70296_d();
                    supplier.get().setPacketHandled(true);
                }
            }))
            .add();
    }

    /**
     * Only present in the client distribution; it registers id 2, which lies inside the range
     * register uses, so ids must stay distinct across both methods.
     */
    @OnlyIn(Dist.CLIENT)
    public static void clientPackets(SimpleChannel channel) {
        channel.messageBuilder(OpenTradingScreen.class, 2, NetworkDirection.PLAY_TO_CLIENT)
            .encoder((msg, buffer) -> buffer.func_186875_a(msg.list))
            .decoder(buffer -> new OpenTradingScreen(buffer.func_186863_b()))
            .consumer((msg, supplier) -> {
                // An empty list opens no screen and never marks the packet handled.
                if (msg.list.length > 0) {
                    supplier.get().enqueueWork(() -> {
                        // Each id is resolved in the client's world and cast to
                        // AbstractVillagerEntity, keeping list order, to build the list passed to
                        // TraderScreen.
                        Minecraft.func_71410_x().func_147108_a(new TraderScreen(new TranslationTextComponent("ft.traders"), Arrays.stream(msg.list).mapToObj(operand -> (AbstractVillagerEntity) Minecraft.func_71410_x().field_71441_e.func_73045_a(operand)).collect(Collectors.toList())));
                        supplier.get().setPacketHandled(true);
                    });
                }
            })
            .add();
    }
}
