/*
 * Implements the generator's block entity. It burns fuel from one slot into an energy bank and
 * pushes stored energy to neighbouring blocks. Each server tick first adds energy, from leftover
 * energy or else from one fuel item, then offers the bank's contents to every adjacent energy
 * receiver. Both the bank and the handler are exposed as capabilities. energyRemainder carries
 * energy the bank could not take on to later ticks, so a burned item's output is never discarded.
 * The state is saved and loaded under fixed keys.
 */
package dev.buildtool.finetech.generator;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.capabilities.energy.EnergyProvider;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.ItemHandler;
import dev.buildtool.satako.Methods;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;

public class GeneratorEntity extends BlockEntity2 implements ITickableTileEntity, INamedContainerProvider {
    private final int MAXIMUMENERGY = 1024000;

    public GeneratorEntity() {
        super(BlockEntities.GENERATOR);
    }

    /**
     * The suppliers read the fields only when first resolved, not at construction.
     */
    private final LazyOptional<EnergyProvider> energyProviderLazyOptional = LazyOptional.of(() -> this.energyBank);
    private final LazyOptional<AccumulatorHandler> handlerLazyOptional = LazyOptional.of(() -> this.allHandler);

    public EnergyProvider energyBank =
            new EnergyProvider(MAXIMUMENERGY, 320, 320);

    public AccumulatorHandler allHandler =
            new AccumulatorHandler(1, this);


    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == CapabilityEnergy.ENERGY)
            return energyProviderLazyOptional.cast();
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handlerLazyOptional.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void func_73660_a() {
        // The logic runs only on the server; the client relies on the block updates sent after
        // each change.
        if (!field_145850_b.field_72995_K) {

            ItemStack fuel = allHandler.getStackInSlot(0);
            // Reset every tick, so it stays true only for ticks where energy was actually
            // accepted.
            recievingEnergy = false;
            if ((!fuel.func_190926_b()||energyRemainder>0) && energyBank.getEnergyStored() < MAXIMUMENERGY) {
                // Leftover energy is drained before any new fuel is burned, so no fuel item is
                // used while a remainder is pending.
                if (energyRemainder> 0) {
                    int sim = energyBank.receiveEnergy(energyRemainder, true);
                    if (sim > 0) {
                        energyBank.receiveEnergy(sim, false);
                        recievingEnergy = true;
                        energyRemainder -= sim;
                        func_70296_d();
                        Methods.sendBlockUpdate((ServerWorld) field_145850_b, field_174879_c);
                    }
                } else {
                    // Each item yields five times its burn time. For example, a burn time of 1600
                    // gives 8000; if the bank accepts 320 of that, the remainder becomes 7680 and
                    // is fed in on later ticks.
                    int value = ForgeHooks.getBurnTime(fuel) * 5;
                    int sim = energyBank.receiveEnergy(value, true);
                    if (sim > 0) {
                        energyBank.receiveEnergy(sim, false);
                        recievingEnergy = true;
                        // An item with a container item is replaced by that item. Otherwise one
                        // item is removed, except for Items.field_151133_ar, which is left in
                        // place.
                        if (!fuel.func_77973_b().getContainerItem(fuel).func_190926_b())
                            allHandler.setStackInSlot(0, fuel.func_77973_b().getContainerItem(fuel));
                        else if (fuel.func_77973_b() != Items.field_151133_ar)
                            fuel.func_190918_g(1);
                        func_70296_d();
                        energyRemainder = value - sim;
                        Methods.sendBlockUpdate((ServerWorld) field_145850_b, field_174879_c);
                    }
                }
            }
            for(Direction side:Direction.values()){
                TileEntity tileEntity=field_145850_b.func_175625_s(field_174879_c.func_177972_a(side));
                // The neighbour is queried on the face pointing back at this generator.
                if(tileEntity!=null&&tileEntity.getCapability(CapabilityEnergy.ENERGY,side.func_176734_d()).isPresent()){
                    IEnergyStorage energyStorage=tileEntity.getCapability(CapabilityEnergy.ENERGY, side.func_176734_d()).orElse(null);
                    if(energyStorage.canReceive()) {
                        // The simulated receive and extract find how much both sides can move. The
                        // real receive runs first, and only the amount it actually took is
                        // extracted, so the bank never loses energy the neighbour refused.
                        int recieved=energyStorage.receiveEnergy(energyBank.getEnergyStored(),true);
                        int extracted=energyBank.extractEnergy(recieved,true);
                        if(extracted>0){
                            energyBank.extractEnergy(energyStorage.receiveEnergy(extracted,false),false);
                            func_70296_d();
                            Methods.sendBlockUpdate((ServerWorld) field_145850_b, field_174879_c);
                        }
                    }
                }
            }

        }
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("ft.generator");
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // Writes this entity's own position so the server-side menu goes through the same lookup
        // as the client's.
        PacketBuffer buffer=new PacketBuffer(Unpooled.buffer());
        buffer.func_179255_a(field_174879_c);
        return new GeneratorContainer(windowId,playerInventory,buffer);
    }

    static class AccumulatorHandler extends ItemHandler {

        public AccumulatorHandler(int size, TileEntity tileEntity) {
            super(size, tileEntity);
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Stacks with no burn time are returned unchanged, which means nothing is inserted.
            if(ForgeHooks.getBurnTime(stack)>0) {
                return super.insertItem(slot, stack, simulate);
            }
            return stack;
        }
    }
    /**
     * These keys must match between func_189515_b and func_145839_a.
     */
    private static final String ITEM = "Fuel item";
    private static final String ENERGY_LEFTOVER = "Energy leftover";

    public boolean recievingEnergy;

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        CompoundNBT s = super.func_189515_b(compound);
        CompoundNBT item = allHandler.serializeNBT();
        s.func_218657_a(ITEM, item);
        energyBank.save(s);
        s.func_74768_a(ENERGY_LEFTOVER,energyRemainder);
        return super.func_189515_b(compound);
    }

    private int energyRemainder;

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        allHandler.deserializeNBT(compound.func_74775_l(ITEM));
        // Replaces the bank object with a freshly loaded one rather than filling the existing one.
        energyBank = EnergyProvider.loadEnergy(compound);
        energyRemainder=compound.func_74762_e(ENERGY_LEFTOVER);
    }
}
