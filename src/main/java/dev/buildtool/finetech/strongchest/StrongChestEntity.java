/*
 * Block entity that holds a strong chest's items and tier. The tier sets the handler size (54, 81
 * or 108 slots), and that handler is exposed through the item handler capability. The tier and
 * items are saved under Type and Items. It also builds StrongChestContainer from its own position
 * as the menu provider.
 */
package dev.buildtool.finetech.strongchest;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.ItemHandler;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

public class StrongChestEntity extends BlockEntity2 implements INamedContainerProvider {

    public static final String TYPE = "Type", ITEMS = "Items";

    public ItemHandler itemHandler;
    public int type;

    private final LazyOptional<ItemHandler> handlerLazyOptional;

    /**
     * With this constructor itemHandler stays null until func_145839_a assigns one; the lazy
     * supplier reads the field only when resolved, not here.
     */
    public StrongChestEntity() {
        super(BlockEntities.STRONG_CHEST);

        handlerLazyOptional = LazyOptional.of(() -> itemHandler);
    }

    public StrongChestEntity(int type) {
        super(BlockEntities.STRONG_CHEST);

        itemHandler = new ItemHandler(type == 0 ? 54 : type == 1 ? 81 : 108);
        this.type = type;
        handlerLazyOptional = LazyOptional.of(() -> itemHandler);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {

        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return handlerLazyOptional.cast();

        return super.getCapability(cap, side);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {

        compound.func_218657_a(ITEMS, itemHandler.serializeNBT());
        compound.func_74774_a(TYPE, (byte) type);

        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {

        type = compound.func_74771_c(TYPE);
        // Each load replaces the handler with a new one, sized from the type just read and given
        // this entity.
        itemHandler = new ItemHandler(type == 0 ? 54 : type == 1 ? 81 : 108, this);
        itemHandler.deserializeNBT(compound.func_74775_l(ITEMS));

        super.func_145839_a(compound);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("ft.strong.chest");
    }

    @Nullable
    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // The position goes into a fresh buffer so the server builds the container through the
        // same constructor that reads it back on the client.
        PacketBuffer packetBuffer = new PacketBuffer(Unpooled.buffer());
        packetBuffer.func_179255_a(field_174879_c);
        return new StrongChestContainer(windowId, playerInventory, packetBuffer);
    }
}
