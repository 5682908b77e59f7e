// Stand-in for Minecraft 1.15.2's ItemStack, so the mod runs here.
package net.minecraft.item;

import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private CompoundNBT tag;
    private Map<ResourceLocation, ICapabilityProvider> capabilities = Collections.emptyMap();

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this(item, count, null);
    }

    // As Forge: capNBT (serialized capabilities by name) is read back into the attached ones.
    @SuppressWarnings("unchecked")
    public ItemStack(IItemProvider item, int count, @Nullable CompoundNBT capNBT) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        // Unlike Minecraft with Forge, the provider from the item's own initCapabilities is not
        // attached; only the event's providers are.
        if (this.item != null && this.item != Items.field_190931_a) {
            AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(ItemStack.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = event.getCapabilities();
            if (capNBT != null)
                capabilities.forEach((name, provider) -> {
                    if (provider instanceof INBTSerializable && capNBT.func_74764_b(name.toString()))
                        ((INBTSerializable<INBT>) provider).deserializeNBT(capNBT.func_74781_a(name.toString()));
                });
        }
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b())
            return field_190927_a;
        ItemStack copy = new ItemStack(item, count, serializeCaps());
        if (tag != null)
            copy.tag = tag.func_74737_b();
        return copy;
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || func_77952_i() == 0);
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public boolean func_77942_o() {
        // Minecraft also answers false for an empty stack, but this stub does not check emptiness.
        return tag != null && !tag.isEmpty();
    }

    public void func_77982_d(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null)
            tag = new CompoundNBT();
        return tag;
    }

    public boolean func_77984_f() {
        // An Unbreakable tag is ignored here, while in Minecraft it makes the stack not
        // damageable.
        return !func_190926_b() && item.func_77645_m();
    }

    public int func_77958_k() {
        return func_77973_b().func_77612_l();
    }

    public int func_77952_i() {
        return tag == null ? 0 : tag.func_74762_e("Damage");
    }

    public void func_196085_b(int damage) {
        func_196082_o().func_74768_a("Damage", Math.max(0, damage));
    }

    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.field_72995_K || !func_77984_f())
            return;
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d)
            return;
        // Unlike Minecraft, no Unbreaking chance is rolled and no stat or trigger fires.
        func_196085_b(func_77952_i() + amount);
        if (func_77952_i() >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    public boolean func_77948_v() {
        return tag != null && !tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    public Multimap<String, AttributeModifier> func_111283_C(EquipmentSlotType slot) {
        // Minecraft uses the stack's AttributeModifiers tag when it is present, but this always
        // asks the item.
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    public Set<ToolType> getToolTypes() {
        return func_77973_b().getToolTypes(this);
    }

    public float func_150997_a(BlockState state) {
        return func_77973_b().func_150893_a(this, state);
    }

    public ITextComponent func_200301_q() {
        // A custom name in the display tag is ignored here, unlike Minecraft.
        return func_77973_b().func_200296_o();
    }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    public ActionResultType func_196084_a(ItemUseContext context) {
        return func_77973_b().func_195939_a(context);
    }

    public ActionResultType onItemUseFirst(ItemUseContext context) {
        return func_77973_b().onItemUseFirst(this, context);
    }

    public boolean func_111282_a(PlayerEntity player, LivingEntity target, Hand hand) {
        return func_77973_b().func_111207_a(this, player, target, hand);
    }

    public void func_77961_a(LivingEntity target, PlayerEntity attacker) {
        if (!func_190926_b())
            item.func_77644_a(this, target, attacker);
    }

    public void func_77945_a(World world, Entity entity, int slot, boolean selected) {
        if (!func_190926_b())
            item.func_77663_a(this, world, entity, slot, selected);
    }

    public void func_179548_a(World world, BlockState state, BlockPos pos, PlayerEntity player) {
        if (!func_190926_b())
            item.func_179218_a(this, world, state, pos, player);
    }

    public CompoundNBT func_77955_b(CompoundNBT compound) {
        compound.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        compound.func_74774_a("Count", (byte) func_190916_E());
        if (tag != null)
            compound.func_218657_a("tag", tag.func_74737_b());
        CompoundNBT caps = serializeCaps();
        if (!caps.isEmpty())
            compound.func_218657_a("ForgeCaps", caps);
        return compound;
    }

    // As Forge's capability dispatcher: each serializable capability's tag under its name.
    private CompoundNBT serializeCaps() {
        CompoundNBT caps = new CompoundNBT();
        capabilities.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable)
                caps.func_218657_a(name.toString(), ((INBTSerializable<?>) provider).serializeNBT());
        });
        return caps;
    }

    public static ItemStack func_199557_a(CompoundNBT compound) {
        // Unlike Minecraft, which catches a runtime error and returns the empty stack, a malformed
        // id throws here.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id")));
        if (item == null)
            return field_190927_a;
        ItemStack stack = new ItemStack(item, compound.func_74771_c("Count"), compound.func_74764_b("ForgeCaps") ? compound.func_74775_l("ForgeCaps") : null);
        if (compound.func_74764_b("tag"))
            stack.tag = compound.func_74775_l("tag").func_74737_b();
        return stack;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        // Two distinct empty stacks match here because both give air, while Minecraft reports
        // false unless they are the same object.
        return a.func_77973_b() == b.func_77973_b();
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        // Minecraft also checks emptiness and capability compatibility, and treats a null tag
        // against an empty one as different; here they match.
        return a.tag == null ? b.tag == null || b.tag.isEmpty() : a.tag.equals(b.tag);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent())
                return found;
        }
        return LazyOptional.empty();
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
