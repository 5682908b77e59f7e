// Stand-in for Minecraft 1.15.2's Item, so the mod runs here.
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.tags.Tag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    protected static final Random field_77697_d = new Random();

    private final int maxStackSize;
    private final int maxDamage;
    private final Item containerItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.containerItem = properties.containerItem;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public Item getItem() {
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public boolean func_77645_m() {
        return maxDamage > 0;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public boolean func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) {
        return false;
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public float func_150893_a(ItemStack stack, BlockState state) {
        return 1;
    }

    /**
     * Always empty here because these Properties keep no tool types, while Minecraft with Forge
     * returns those given through the item's properties.
     */
    public Set<ToolType> getToolTypes(ItemStack stack) {
        return Collections.emptySet();
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        return HashMultimap.create();
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
    }

    public boolean func_206844_a(Tag<Item> tag) {
        return tag.func_199685_a_(this);
    }

    public String func_77658_a() {
        // Minecraft also turns each '/' in the path into '.', but this stub keeps it.
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public ITextComponent func_200296_o() {
        return new TranslationTextComponent(func_77658_a());
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Item containerItem;

        /**
         * The group is dropped here, while Minecraft stores it on the item.
         */
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        /**
         * Minecraft throws when a max damage is already set, but this stub just overwrites the
         * stack size.
         */
        public Properties func_200917_a(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties func_200918_c(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties func_200915_b(int damage) {
            return maxDamage == 0 ? func_200918_c(damage) : this;
        }

        public Properties func_200919_a(Item container) {
            containerItem = container;
            return this;
        }
    }
}
