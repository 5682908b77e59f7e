/*
 * Stationary mob that attacks hostile IMob mobs with the item in weapon slot 0 and ammunition from
 * its 27-slot inventory. Its goals lead to func_82196_d, which fires one arrow, wrapped as an
 * Arrow2, for a bow or crossbow. When the weapon is Items.field_222088_mr, it throws one potion
 * instead. Using the entity opens TurretContainer, which reads back the entity id written here,
 * while sneak-use drops everything and turns the turret back into a spawner item. Both handlers
 * are saved in NBT.
 */
package dev.buildtool.finetech.turret;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.InanimateEntity;
import dev.buildtool.satako.ItemHandler;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.ThrowablePotionItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;

public class Turret extends InanimateEntity implements IRangedAttackMob, INamedContainerProvider {
    /**
     * Three slots, but only slot 0 is read when attacking and when choosing targets. insertItem
     * accepts only bows, crossbows and Items.field_222088_mr. Any other stack is returned whole,
     * which means nothing was inserted.
     */
    public ItemHandler weapon = new ItemHandler(3) {
        @Override
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
            Item item = stack.func_77973_b();
            if (item instanceof BowItem || item instanceof CrossbowItem || item == Items.field_222088_mr)
                return super.insertItem(slot, stack, simulate);
            return stack;
        }
    };
    /**
     * Ammunition store, scanned front to back when firing. It is also the handler exposed as a
     * capability and is saved under Inventory.
     */
    public ItemHandler inventory = new ItemHandler(27);
    private final LazyOptional<ItemHandler> handlerLazyOptional = LazyOptional.of(() -> inventory);

    public Turret(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Attribute field_111264_e is registered before its base is set to 7, and func_82196_d
        // reads it back as arrow damage.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(10, new RangedAttackGoal(this, 1.0D, 11, 16.0F));
        this.field_70715_bh.func_75776_a(10, new NearestAttackableTargetGoal<MobEntity>(this, MobEntity.class, 0, true, true, (livingEntity -> livingEntity instanceof IMob)) {
            @Override
            public boolean func_75250_a() {
                // The goal is only considered while weapon slot 0 holds something, so an unarmed
                // turret picks no targets.
                return !weapon.getStackInSlot(0).func_190926_b() && super.func_75250_a();
            }
        });
    }

    /**
     Attack the specified entity using a ranged attack.
     */
    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor) {
        if (!target.func_70089_S())
            return;
        ItemStack itemStack = weapon.getItems().get(0);
        Item item = itemStack.func_77973_b();
        if (item instanceof ShootableItem) {
            // Only the first ArrowItem stack found is used, and the break limits each call to one
            // arrow.
            for (ItemStack itemstack2 : inventory.getItems()) {
                if (itemstack2.func_77973_b() instanceof ArrowItem) {
                    AbstractArrowEntity abstractarrowentity = ProjectileHelper.func_221272_a(this, itemstack2, distanceFactor);
                    itemstack2.func_190918_g(1);
                    // The direction is the per-axis difference between the target's and the
                    // turret's coordinates, taken with the same getters on both, and is passed to
                    // func_70186_c with 1.8F and 0.
                    double d0 = target.func_226277_ct_() - this.func_226277_ct_();
                    double d1 = target.func_226280_cw_() - this.func_226280_cw_();
                    double d2 = target.func_226281_cx_() - this.func_226281_cx_();
                    abstractarrowentity.func_70186_c(d0, d1, d2, 1.8F, 0);
                    double damage = this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
                    // With the base of 7, a bow shot gets damage 7 and a crossbow shot 7 * 1.2 =
                    // 8.4. Any other ShootableItem keeps the damage ProjectileHelper set.
                    if (item instanceof BowItem) {
                        abstractarrowentity.func_70239_b(damage);
                    } else {
                        if (item instanceof CrossbowItem) {
                            abstractarrowentity.func_70239_b(damage * 1.2);
                        }
                    }
                    abstractarrowentity.func_189654_d(true);
                    // The arrow from ProjectileHelper is never spawned: its state is copied into
                    // an Arrow2, and only that arrow enters the world.
                    Arrow2 arrow2 = new Arrow2(this.field_70170_p, abstractarrowentity);
                    // Pitch is 1 / (r * 0.4 + 0.8) with r in [0, 1), so it falls between about
                    // 0.83 and 1.25. For example, r = 0.5 gives 1 / 1.0 = 1.0.
                    this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
                    this.field_70170_p.func_217376_c(arrow2);
                    // Each shot costs the weapon one point, and the callback passed here runs
                    // func_213334_d(Hand.MAIN_HAND).
                    itemStack.func_222118_a(1, this, (turret) -> {
                        turret.func_213334_d(Hand.MAIN_HAND);
                    });
                    break;
                }
            }
        } else {
            // With no shootable weapon, only Items.field_222088_mr enables throwing, and the first
            // ThrowablePotionItem stack in the inventory supplies the potion.
            if (item instanceof BlockItem && item.getItem() == Items.field_222088_mr) {
                for (ItemStack itemstack2 : inventory.getItems()) {
                    if (itemstack2.func_77973_b() instanceof ThrowablePotionItem) {
                        PotionEntity potionentity = new PotionEntity(this.field_70170_p, this);
                        potionentity.func_184541_a(itemstack2);
                        potionentity.func_189654_d(true);
                        double d0 = target.func_226277_ct_() - this.func_226277_ct_();
                        // Vertical aim uses the target's func_226278_cu_ plus half its
                        // func_213302_cg, where arrows use func_226280_cw_.
                        double d1 = target.func_226278_cu_() + target.func_213302_cg() / 2.0F - this.func_226280_cw_();
                        double d2 = target.func_226281_cx_() - this.func_226281_cx_();
                        potionentity.func_70186_c(d0, d1, d2, 1.0F, 0);
                        this.field_70170_p.func_217376_c(potionentity);
                        this.func_184185_a(SoundEvents.field_187827_fP, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
                        itemstack2.func_190918_g(1);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void func_213315_a(MoverType typeIn, Vec3d pos) {
        // Only SELF movement with zero x and z goes through, so the turret can still move
        // vertically on its own while every other move request is dropped.
        if (typeIn == MoverType.SELF && pos.field_72450_a == 0 && pos.field_72449_c == 0) {
            super.func_213315_a(typeIn, pos); // Disable pushing from other entities and piston movement
        }
    }

    @Override
    protected boolean func_184228_n(Entity entityIn) {
        return false;
    }

    @Override
    protected boolean func_184645_a(PlayerEntity player, Hand hand) {
        // When func_225608_bj_ is true, the stacks from both handlers drop at the turret's
        // position and a FineItems.turretSpawner item is dropped. The entity then calls
        // func_70106_y and returns true without falling through to the superclass.
        if (player.func_225608_bj_()) {
            InventoryHelper.func_219961_a(field_70170_p, func_180425_c(), inventory.getItems());
            InventoryHelper.func_219961_a(field_70170_p, func_180425_c(), weapon.getItems());
            func_199701_a_(new ItemStack(FineItems.turretSpawner));
            func_70106_y();
            return true;
        }
        if (player instanceof ServerPlayerEntity) {
            // The extra-data writer sends the entity id as a single int. TurretContainer's
            // constructor reads exactly that int, so the two must keep the same format.
            NetworkHooks.openGui((ServerPlayerEntity) player, this, packetBuffer -> packetBuffer.writeInt(func_145782_y()));
        }
        return super.func_184645_a(player, hand);
    }

    @Nullable
    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // The server-side container gets a fresh buffer holding the same single int, so one
        // TurretContainer constructor serves both sides.
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeInt(func_145782_y());
        return new TurretContainer(windowId, playerInventory, buffer);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // These keys must match the reads in func_70037_a, or the handlers will not load their
        // saved stacks.
        compound.func_218657_a("Inventory", inventory.serializeNBT());
        compound.func_218657_a("Weapon", weapon.serializeNBT());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        inventory.deserializeNBT(compound.func_74775_l("Inventory"));
        weapon.deserializeNBT(compound.func_74775_l("Weapon"));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing) {
        // The capability answers with the 27-slot inventory whatever the facing, and the weapon
        // handler is not exposed this way.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handlerLazyOptional.cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean func_190530_aW() {
        return true;
    }

    @Override
    public AxisAlignedBB func_70046_E() {
        return func_174813_aQ();
    }
}
