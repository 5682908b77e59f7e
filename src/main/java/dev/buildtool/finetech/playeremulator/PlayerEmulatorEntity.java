/*
 * This entity holds the state behind one player emulator: a one-slot item handler, the click mode,
 * the run delay and the digging state that PlayerEmulatorBlock reads, plus the fake players that
 * act for it. onLoad builds a FakePlayer2 on the server and adds it to the world's player list,
 * or, on the client, a FakeClientPlayer registered under a negative id. func_145843_s undoes
 * whichever of the two that side built. The slot, mode and rate persist through NBT, and the slot
 * is offered as the item handler capability and through EmulatorContainer.
 */
package dev.buildtool.finetech.playeremulator;

import com.mojang.authlib.GameProfile;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.ItemHandler;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPlayerDiggingPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

public class PlayerEmulatorEntity extends BlockEntity2 implements INamedContainerProvider {
    /**
     * Delay used each time PlayerEmulatorBlock schedules a run; saved under Rate.
     */
    public int updateRate = 20;
    /**
     * true selects the use/place path in PlayerEmulatorBlock, false the attack/dig path; saved
     * under Click.
     */
    public boolean rightClick = true;
    /**
     * Set only on the server in onLoad and cleared in func_145843_s.
     */
    public FakePlayer2 fakePlayer;
    public FakeClientPlayer fakeClientPlayer;
    /**
     * Shared by all emulators: each client fake player takes the current value and the counter
     * then drops, giving -1, -2 and so on.
     */
    static int nextid = -1;
    /**
     * Keeps each client fake player's id so func_145843_s can remove the same entity from the
     * client world.
     */
    static HashMap<PlayerEntity, Integer> idMap = new HashMap<>(1);
    /**
     * One profile with a random UUID, made once when the class loads and shared by every
     * emulator's fake player.
     */
    static GameProfile gameProfile = new GameProfile(UUID.randomUUID(), "Fine Technology fake player");
    ItemHandler rightHand = new ItemHandler(1, this);
    LazyOptional<ItemHandler> itemHandlerLazyOptional;
    /**
     * Starts at STOP so the first dig run sends START.
     */
    public CPlayerDiggingPacket.Action action = CPlayerDiggingPacket.Action.STOP_DESTROY_BLOCK;
    ItemStack prevStack = ItemStack.field_190927_a;

    public PlayerEmulatorEntity() {
        super(BlockEntities.PLAYER_EMULATOR);
        itemHandlerLazyOptional = LazyOptional.of(() -> rightHand);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // The keys Hand, Click and Rate must match those read in func_145839_a.
        compound.func_218657_a("Hand", rightHand.serializeNBT());
        compound.func_74757_a("Click", rightClick);
        compound.func_74768_a("Rate", updateRate);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        // A missing Click key reads as false and a missing Rate key as 0.
        rightHand.deserializeNBT(compound.func_74775_l("Hand"));
        rightClick = compound.func_74767_n("Click");
        updateRate = compound.func_74762_e("Rate");
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The same handler is returned for every side, a null side included.
        if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return itemHandlerLazyOptional.cast();
        else
            return super.getCapability(cap, side);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("ft.player_emulator");
    }

    @Nullable
    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // The block position is the buffer's only content, the same layout PlayerEmulatorBlock
        // writes through NetworkHooks.openGui.
        buffer.func_179255_a(field_174879_c);
        return new EmulatorContainer(windowId, playerInventory, buffer);
    }

    @Override
    public void onLoad() {
        if(!field_145850_b.field_72995_K) {
            // Each emulator gets its own fake player, but all of them share gameProfile.
            fakePlayer = new FakePlayer2((ServerWorld) field_145850_b, gameProfile);
            fakePlayer.func_110148_a(PlayerEntity.REACH_DISTANCE).func_111128_a(0.5);
            ServerWorld serverWorld = (ServerWorld) field_145850_b;
            // Added to the list from func_217369_A; func_145843_s removes it from that list again.
            serverWorld.func_217369_A().add(fakePlayer);
        }
        if(field_145850_b.field_72995_K) {
            fakeClientPlayer = new FakeClientPlayer((ClientWorld) field_145850_b);
            fakeClientPlayer.func_70107_b(getX() + 0.5, getY(), getZ() + 0.5);
            // The id is stored before the decrement, so the map and the world hold the same value.
            idMap.put(fakeClientPlayer, nextid);
            ((ClientWorld) field_145850_b).func_217408_a(nextid--, fakeClientPlayer);
        }
    }

    @Override
    public void func_145843_s() {
        if(field_145850_b.field_72995_K) {
            ClientWorld clientWorld = (ClientWorld) field_145850_b;
            // The id is taken out of the map and passed to func_217413_d in one step.
            clientWorld.func_217413_d(idMap.remove(fakeClientPlayer));
            fakeClientPlayer = null;
        } else {
            ServerWorld serverWorld = (ServerWorld) field_145850_b;
            serverWorld.func_217369_A().remove(fakePlayer);
            fakePlayer = null;
        }
        // Super runs last, after the fake player of this side has been detached.
        super.func_145843_s();
    }
}
