/*
 * Runs a powered shredder on the server tick. While input is present and fuel remains, it counts
 * progress down. At zero it first tries to turn an ore into two dusts by pairing furnace recipes,
 * then falls back to FT.shredderRecipes. Fuel comes from the energy collector in charges of
 * OPERATION_COST, and each charge becomes 160 fuel ticks. Items and energy are exposed as
 * capabilities on every side. createMenu passes this block's position to ShredderContainer through
 * a packet buffer.
 */
package dev.buildtool.finetech.shredder;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.capabilities.energy.EnergyCollector;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Methods;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

public class ShredderEntity extends BlockEntity2 implements ITickableTileEntity, INamedContainerProvider {

    /**
     * Ticks left before a craft attempt. It starts at 160 and is reset to 160 after each
     * successful craft.
     */
    public int progress = 160;
    private int burntime;
    private final String Progress = "Progress";
    private final String Burntime = "Fuel left";
    private final String ITEMS = "Items";
    public static final int INPUT = 0;
    public static final int SECOND_OUPUT = 2;
    public static final int MAIN_OUPUT = 3;
    /**
     * 1600 energy per operation. One full charge gives 1600 / 10 = 160 fuel ticks, which exactly
     * covers the 160 progress ticks.
     */
    public static final int OPERATION_COST = 400 * 4;

    public ShredderItemHandler shredderItemHandler = new ShredderItemHandler(4, this);
    public EnergyCollector collector;
    private final LazyOptional<ShredderItemHandler> shredderItemHandlerLazyOptional;
    private final LazyOptional<EnergyCollector> energyCollectorLazyOptional;

    private Inventory inventory = new Inventory(shredderItemHandler.getItems().toArray(new ItemStack[0]));

    public ShredderEntity() {
        super(BlockEntities.SHREDDER);
        // Created with 8 × 1600 = 12800 and 1600. On load it is replaced by the collector from
        // EnergyCollector.loadEnergy.
        collector = new EnergyCollector(OPERATION_COST * 8, OPERATION_COST);
        shredderItemHandlerLazyOptional = LazyOptional.of(() -> shredderItemHandler);
        energyCollectorLazyOptional = LazyOptional.of(() -> collector);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a(Progress, progress);
        compound.func_74768_a(Burntime, burntime);
        compound.func_218657_a(ITEMS, shredderItemHandler.serializeNBT());
        collector.save(compound);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        progress = compound.func_74762_e(Progress);
        // A missing key or a saved 0 both restart the full 160-tick count, so a craft attempt that
        // was pending at save time waits another 160 ticks.
        if (progress == 0) progress = 160;
        burntime = compound.func_74762_e(Burntime);
        shredderItemHandler.deserializeNBT(compound.func_74775_l(ITEMS));
        collector = EnergyCollector.loadEnergy(compound);
    }

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K) {
            ItemStack input = shredderItemHandler.getStackInSlot(INPUT);
            ItemStack output1 = shredderItemHandler.getStackInSlot(MAIN_OUPUT);
            ItemStack output2 = shredderItemHandler.getStackInSlot(SECOND_OUPUT);
            // If either output slot holds a full stack, the whole tick is skipped: no countdown,
            // no refuel and no block update.
            if (!output2.func_190926_b() && output2.func_190916_E() >= output2.func_77976_d()) return;
            if (!output1.func_190926_b() && output1.func_190916_E() >= output1.func_77976_d()) return;
            if (!input.func_190926_b()) {
                if (burntime > 0) {
                    // Example: with fuel 160 and progress 160, both fall to 0 after 160 ticks, and
                    // the refuel below restores fuel to 160. On the next tick progress is 0, so a
                    // craft is tried and no fuel is spent on that tick. If nothing matches,
                    // progress stays 0 and a craft is tried again every tick.
                    if (progress == 0) {
                        boolean foundMatch = false;
                        // Both sets are rebuilt from every recipe on each attempt. A furnace
                        // recipe falls in a set when the first stack of its first ingredient
                        // carries the dust tag, or the ore tag.
                        Set<IRecipe<?>> dustsIn = field_145850_b.func_199532_z().func_199510_b().stream()
                                .filter(iRecipe -> iRecipe instanceof FurnaceRecipe &&
                                        iRecipe.func_192400_c().get(0).func_193365_a().length > 0 &&
                                        iRecipe.func_192400_c().get(0).func_193365_a()[0].
                                                func_77973_b().func_206844_a(Tags.Items.DUSTS)).collect(Collectors.toSet());
                        Set<IRecipe<?>> oresIn = field_145850_b.func_199532_z().func_199510_b().stream()
                                .filter(iRecipe -> iRecipe instanceof FurnaceRecipe &&
                                        iRecipe.func_192400_c().get(0).func_193365_a().length > 0 &&
                                        iRecipe.func_192400_c().get(0).func_193365_a()[0].
                                                func_77973_b().func_206844_a(Tags.Items.ORES)).collect(Collectors.toSet());
                        for (IRecipe<?> oreRecipe : oresIn) {
                            ItemStack oreOut = oreRecipe.func_77571_b();
                            for (IRecipe<?> dustRecipe : dustsIn) {
                                ItemStack dustOut = dustRecipe.func_77571_b();
                                // An ore recipe and a dust recipe pair when they give the same
                                // item type. For example, if an ore and a dust both smelt into the
                                // same ingot, the ore shreds into 2 of that dust.
                                if (Functions.areItemTypesEqual(dustOut, oreOut)) {
                                    if (oreRecipe.func_192400_c().get(0).test(input)) {
                                        ItemStack outputDust = dustRecipe.func_192400_c().get(0).func_193365_a()[0];
                                        if (!output1.func_190926_b() &&
                                                (output1.func_77973_b() != outputDust.func_77973_b() ||
                                                        2 + output1.func_190916_E() > outputDust.func_77976_d()))
                                            break;
                                        shredderItemHandler.extractItem(INPUT, 1, false);
                                        shredderItemHandler.insertItem(MAIN_OUPUT, new ItemStack(outputDust.func_77973_b(), 2), false);
                                        progress = 160;
                                        foundMatch = true;
                                        break;
                                    }
                                }
                            }
                            if (foundMatch)
                                break;
                        }
                        if (!foundMatch) {
                            // Matches on item type alone. The first recipe whose outputs fit the
                            // slots wins; a recipe whose outputs do not fit is skipped.
                            for (ShredderRecipe shredderRecipe : FT.shredderRecipes) {
                                ItemStack in = shredderRecipe.getInput();
                                if (in.func_77973_b() == input.func_77973_b()) {
                                    List<ItemStack> outputs = shredderRecipe.getOutputs();
                                    ItemStack mainResult = outputs.get(0);
                                    if (outputs.size() == 1) {
                                        if (!output1.func_190926_b() &&
                                                (output1.func_77973_b() != mainResult.func_77973_b()
                                                        || mainResult.func_190916_E() + output1.func_190916_E() > mainResult.func_77976_d()))
                                            continue;
                                        shredderItemHandler.extractItem(INPUT, 1, false);
                                        shredderItemHandler.insertItem(MAIN_OUPUT, mainResult, false);
                                        progress = 160;
                                        break;
                                    } else {
                                        ItemStack secondaryProduct = outputs.get(1);
                                        // Skips this recipe when either output slot is occupied by
                                        // a different item, or would overflow that product's
                                        // maximum stack size.
                                        if (
                                                        ((!output1.func_190926_b() &&
                                                        (output1.func_77973_b() != mainResult.func_77973_b() ||
                                                                output1.func_190916_E() + mainResult.func_190916_E() > mainResult.func_77976_d())
                                                ))
                                                        || ((!output2.func_190926_b() &&
                                                        (output2.func_77973_b() != secondaryProduct.func_77973_b() ||
                                                                secondaryProduct.func_190916_E() + output2.func_190916_E() > secondaryProduct.func_77976_d())))
                                        ) continue;
                                        shredderItemHandler.insertItem(MAIN_OUPUT, mainResult, false);
                                        // The second output is set with setStackInSlot or grown in
                                        // place, not through insertItem, so ShredderItemHandler's
                                        // slot filter does not apply to it.
                                        if (output2.func_190926_b()) shredderItemHandler.setStackInSlot(SECOND_OUPUT, secondaryProduct);
                                        else output2.func_190917_f(secondaryProduct.func_190916_E());
                                        shredderItemHandler.extractItem(INPUT, 1, false);
                                        progress = 160;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        progress--;
                        burntime--;
                    }
                }
                // Draws a charge only when the full 1600 can be extracted; a simulated pull checks
                // this first, so a partial amount is never taken. Without a charge, fuel stays at
                // most 0, and dividing by 10 keeps it there.
                if (burntime < 1) {
                    if (collector.extractEnergy(OPERATION_COST, true) == OPERATION_COST)
                        burntime = collector.extractEnergy(OPERATION_COST, false);
                    burntime /= 10;
                }
                // Runs on every tick that has input, whether or not anything changed.
                this.func_70296_d();
                Methods.sendBlockUpdate((ServerWorld) field_145850_b, this.field_174879_c);
            }
        }
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored, so every face exposes the same handler and collector.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return shredderItemHandlerLazyOptional.cast();
        if (cap == CapabilityEnergy.ENERGY)
            return energyCollectorLazyOptional.cast();
        return super.getCapability(cap, side);
    }

    @Override
    @Nonnull
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("shredder");
    }

    @Override
    @Nullable
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // The position written here is what ShredderContainer's constructor reads back to find
        // this entity.
        PacketBuffer packetBuffer = new PacketBuffer(Unpooled.buffer());
        packetBuffer.func_179255_a(this.field_174879_c);
        return new ShredderContainer(windowId, playerInventory, packetBuffer);
    }
}
