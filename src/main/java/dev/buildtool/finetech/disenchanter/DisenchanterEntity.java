/*
 * Machine entity that moves one enchantment per cycle from an input item onto a new book, paid for
 * in energy. Its tick first sets energyToReach from the first enchantment's level and rarity, then
 * draws energy until energyAccumulated reaches that goal. Then it writes the book to slot 2,
 * spends one book, and strips that enchantment. Once the input holds no enchantments, it moves to
 * slot 3. Hoppers and pipes see the inserter on the sides, the extractor underneath, and energy on
 * every side.
 */
package dev.buildtool.finetech.disenchanter;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.finetech.capabilities.energy.EnergyCollector;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.ItemHandler;
import dev.buildtool.satako.Methods;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BookItem;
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
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

public class DisenchanterEntity extends BlockEntity2 implements INamedContainerProvider, ITickableTileEntity {
    // Input | Books | Enchanted book output | Disenchanted item output
    public ItemHandler2 itemHandler2 = new ItemHandler2(4, this);

    private static final String ENERGY_ACCUMULATED = "Accumulated energy";
    private static final String ENERGY_TO_REACH = "Energy goal";

    /**
     * Zero in energyToReach means no cost has been worked out yet for the current input.
     */
    public int energyAccumulated = 0;
    public int energyToReach = 0;

    /**
     * Forwards inserts into slots 0 and 1 so that ItemHandler2's filter still applies; any other
     * slot returns the stack untouched.
     */
    private final ItemHandler inserter = new ItemHandler(2, this) {
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (slot == 0 || slot == 1) return itemHandler2.insertItem(slot, stack, simulate);
            return stack;
        }
    };

    /**
     * Maps extractor slot 0 to the enchanted-book output (2) and slot 1 to the finished-item
     * output (3).
     */
    private final ItemHandler extractor = new ItemHandler(2, this) {
        @Override
        @Nonnull
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            if (slot == 0) return itemHandler2.extractItem(2, amount, simulate);
            if (slot == 1) return itemHandler2.extractItem(3, amount, simulate);
            return ItemStack.field_190927_a;
        }
    };

    /**
     * Because EnergyCollector refuses canExtract, only the tick below drains it, at most 160 per
     * call.
     */
    private EnergyCollector energyCollector = new EnergyCollector(100000, 160);
    private final LazyOptional<EnergyCollector> energyCollectorLazyOptional = LazyOptional.of(() -> energyCollector);
    private final LazyOptional<ItemHandler> itemHandlerLazyOptional = LazyOptional.of(() -> extractor);
    private final LazyOptional<ItemHandler> inserterOptional = LazyOptional.of(() -> inserter);

    public DisenchanterEntity() {
        super(BlockEntities.DISENCHANTER);
    }

    /**
     * With a null side, item handlers fall through to the superclass rather than using the
     * inserter or extractor.
     */
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == CapabilityEnergy.ENERGY) {
            return energyCollectorLazyOptional.cast();
        }
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (side == Direction.DOWN)
                return itemHandlerLazyOptional.cast();
            else if (side != null)
                return inserterOptional.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("ft.disenchanter");
    }

    @Nullable
    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // Builds the same kind of position buffer the client gets, so the container constructor
        // resolves the entity the same way on both sides.
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.func_179255_a(this.field_174879_c);
        return new DisenchanterContainer(windowId, playerInventory, buffer);
    }

    /**
     * Does work only when field_72995_K is false, which is what lets the casts to ServerWorld
     * below hold.
     */
    @Override
    public void func_73660_a() {
        if (!this.field_145850_b.field_72995_K) {
            ItemStack enchanteditem = itemHandler2.getStackInSlot(0);

            ItemStack books = itemHandler2.getStackInSlot(1);
            ItemStack enchantedbook = itemHandler2.getStackInSlot(2);
            // A cycle needs an input, at least one book, and an empty enchanted-book output.
            if (!books.func_190926_b() && !enchanteditem.func_190926_b() && enchantedbook.func_190926_b()) {
                if (enchanteditem.func_77948_v()) {
                    // The first tick only prices the job, and later ticks pay for it.
                    if (energyToReach == 0) {
                        Map<Enchantment, Integer> enchantmentLevels = EnchantmentHelper.func_82781_a(enchanteditem);
                        // Only the first enchantment the map yields is priced and, later, moved.
                        Enchantment enchantment = enchantmentLevels.keySet().iterator().next();
                        int level = enchantmentLevels.get(enchantment);

                        Enchantment.Rarity rarity = enchantment.func_77324_c();

                        // COMMON keeps level times 2. For example, level 3 UNCOMMON gives 12 times
                        // 1600 = 19200, and 22400 if the enchantment is not allowed on books.
                        int cost = level * 2;

                        switch (rarity) {
                            case UNCOMMON:
                                cost = level * 4;
                                break;
                            case RARE:
                                cost = level * 6;
                                break;
                            case VERY_RARE:
                                cost = level * 8;
                                break;
                        }

                        cost *= 1600;

                        if (!enchantment.isAllowedOnBooks()) cost += 3200;

                        energyToReach = cost;
                        this.func_70296_d();
                        Methods.sendBlockUpdate((ServerWorld) this.field_145850_b, this.field_174879_c);
                    } else {
                        // A simulated draw first means the entity is not marked dirty on ticks
                        // with no energy. At 160 per tick, a goal of 22400 takes 140 ticks.
                        int energyAvailable = energyCollector.extractEnergy(energyToReach, true);
                        if (energyAvailable > 0) {
                            energyAccumulated += energyCollector.extractEnergy(energyToReach, false);

                            if (energyAccumulated >= energyToReach) {
                                Map<Enchantment, Integer> enchantmentLevels = EnchantmentHelper.func_82781_a(enchanteditem);
                                Enchantment enchantment = enchantmentLevels.keySet().iterator().next();
                                int level = enchantmentLevels.get(enchantment);
                                // The enchantment's own level is copied onto the new book.
                                ItemStack book = new ItemStack(Items.field_151134_bR);

                                itemHandler2.setStackInSlot(2, book);
                                // The book stack in slot 1 is shrunk in place.
                                books.func_190918_g(1);

                                Map<Enchantment, Integer> oneEnchantment = new HashMap<>(1, 1);
                                oneEnchantment.put(enchantment, level);
                                EnchantmentHelper.func_82782_a(oneEnchantment, book);

                                // The enchantments are rewritten on the input stack in place, so
                                // the counters are reset by hand just below.
                                enchantmentLevels.remove(enchantment);
                                EnchantmentHelper.func_82782_a(enchantmentLevels, enchanteditem);

                                energyToReach = 0;
                                energyAccumulated = 0;
                            }
                            this.func_70296_d();
                            Methods.sendBlockUpdate((ServerWorld) this.field_145850_b, this.field_174879_c);
                        }
                    }
                }
            }
            // An input with no enchantments left waits in slot 0 until slot 3 is empty, then moves
            // there.
            if (!enchanteditem.func_190926_b() && itemHandler2.getStackInSlot(3).func_190926_b() && !enchanteditem.func_77948_v()) {
                itemHandler2.setStackInSlot(3, enchanteditem);
                itemHandler2.setStackInSlot(0, ItemStack.field_190927_a);
                this.func_70296_d();
            }
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_218657_a("Items", itemHandler2.serializeNBT());
        energyCollector.save(compound);
        compound.func_74768_a(ENERGY_ACCUMULATED, energyAccumulated);
        compound.func_74768_a(ENERGY_TO_REACH, energyToReach);

        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(CompoundNBT compound) {
        super.func_145839_a(compound);
        itemHandler2.deserializeNBT(compound.func_74775_l("Items"));
        // Loading replaces energyCollector with a new instance instead of refilling the existing
        // one.
        energyCollector = EnergyCollector.loadEnergy(compound);
        energyAccumulated = compound.func_74762_e(ENERGY_ACCUMULATED);
        energyToReach = compound.func_74762_e(ENERGY_TO_REACH);
    }

    /**
     * Slot 0 accepts only enchanted stacks and slot 1 only BookItem instances; slots 2 and 3
     * refuse every insert.
     */
    static class ItemHandler2 extends ItemHandler {

        public ItemHandler2(int size, @Nullable TileEntity tileEntity) {
            super(size, tileEntity);
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if ((stack.func_77948_v() && slot == 0) || (stack.func_77973_b() instanceof BookItem && slot == 1))
                return super.insertItem(slot, stack, simulate);
            return stack;
        }

        /**
         * A change of input starts over, so a new item is charged its own cost.
         */
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            if (slot == 0) {
                // This assumes the owner is always a DisenchanterEntity, as with the handler
                // created in the field above.
                DisenchanterEntity disenchanter = (DisenchanterEntity) getOwner();
                disenchanter.energyToReach = 0;
                disenchanter.energyAccumulated = 0;
            }
        }
    }
}
