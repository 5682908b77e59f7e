// Stand-in for Minecraft 1.15.2's LivingEntity, so the mod runs here.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Adds health, attributes and equipment slots; health starts at the max health attribute, 20 by
 * default.
 */
public abstract class LivingEntity extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_110147_ax();
        health = (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    protected void func_110147_ax() {
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributes;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    /**
     * Stores the value unclamped, where Minecraft clamps it to between 0 and max health.
     */
    public void func_70606_j(float health) {
        this.health = health;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Takes the full amount with no armor, hurt cooldown or event, so 5 damage on 20 health
        // leaves 15.
        if (func_180431_b(source) || field_70170_p.field_72995_K || health <= 0)
            return false;
        health -= amount;
        if (health <= 0)
            func_70106_y();
        return true;
    }

    public float func_70689_ay() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    /**
     * Adds the ratios scaled by strength to motion, whereas Minecraft normalizes them and halves
     * the old motion first.
     */
    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        func_70024_g(-xRatio * strength, 0, -zRatio * strength);
    }

    public Iterable<ItemStack> func_184193_aE() {
        return equipment.values();
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    public Hand func_184600_cs() {
        return Hand.MAIN_HAND;
    }

    public void func_184609_a(Hand hand) {
    }

    public void func_213334_d(Hand hand) {
    }

    public boolean func_70644_a(Effect effect) {
        return false;
    }

    public boolean func_70617_f_() {
        return false;
    }

    public void func_130011_c(Entity entity) {
    }

    public void func_70664_aZ() {
        func_213293_j(func_213322_ci().field_72450_a, 0.42, func_213322_ci().field_72449_c);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void func_70636_d() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("Health", health);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        health = compound.func_74760_g("Health");
    }
}
