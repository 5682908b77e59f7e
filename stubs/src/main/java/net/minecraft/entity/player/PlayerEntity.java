// Stand-in for Minecraft 1.15.2's PlayerEntity (chat messages it receives are kept), so the mod runs here.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public abstract class PlayerEntity extends LivingEntity {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5, 0, 1024);

    public PlayerInventory field_71071_by = new PlayerInventory(this);
    public PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public Container field_71069_bz;
    public Container field_71070_bA;
    public final List<ITextComponent> messages = new ArrayList<>();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final GameProfile profile;

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.profile = profile;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    /**
     * This is fixed at 1.62 for every pose, where Minecraft lowers it for crouching, swimming and
     * sleeping.
     */
    @Override
    public float func_213307_e(Pose pose) {
        return 1.62f;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return field_71071_by.func_70448_g();
            case OFFHAND:
                return field_71071_by.field_184439_c.get(0);
            default:
                return field_71071_by.field_70460_b.get(slot.ordinal() - 2);
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND:
                field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
                break;
            case OFFHAND:
                field_71071_by.field_184439_c.set(0, stack);
                break;
            default:
                field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
        }
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return field_71071_by.field_70460_b;
    }

    public void func_145747_a(ITextComponent message) {
        messages.add(message);
    }

    /**
     * This is always false, so no player here is a spectator.
     */
    public boolean func_175149_v() {
        return false;
    }

    public void func_71016_p() {
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    /**
     * No Forge entity-interact event is posted, unlike Minecraft with Forge.
     */
    public ActionResultType func_190775_a(Entity entity, Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (entity.func_184230_a(this, hand))
            return ActionResultType.SUCCESS;
        if (!stack.func_190926_b() && entity instanceof LivingEntity && stack.func_111282_a(this, (LivingEntity) entity, hand))
            return ActionResultType.SUCCESS;
        return ActionResultType.PASS;
    }

    /**
     * This deals plain damage only, without Minecraft's cooldown scaling, critical hits,
     * enchantment bonus, knockback or sweep, and adds each main-hand modifier amount whatever its
     * operation.
     */
    public void func_71059_n(Entity target) {
        if (!ForgeHooks.onPlayerAttackTarget(this, target) || !target.func_70075_an() || target.func_85031_j(this))
            return;
        double damage = func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        for (net.minecraft.entity.ai.attributes.AttributeModifier modifier : func_184614_ca().func_111283_C(EquipmentSlotType.MAINHAND).get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
            damage += modifier.func_111164_d();
        target.func_70097_a(DamageSource.func_76365_a(this), (float) damage);
    }

    public void func_71009_b(Entity target) {
    }

    public void func_71047_c(Entity target) {
    }

    public void func_184821_cY() {
    }

    public void func_184810_cG() {
    }

    /**
     * This is empty, so exhaustion never drains food here.
     */
    public void func_71020_j(float exhaustion) {
    }

    /**
     * The main inventory is given for every side, where Minecraft gives the joined inventory for a
     * null side and equipment for horizontal sides.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return LazyOptional.of(() -> new PlayerMainInvWrapper(field_71071_by)).cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        cooldownTracker.func_185144_a();
    }
}
