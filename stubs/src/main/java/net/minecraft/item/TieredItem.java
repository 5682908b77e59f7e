// Stand-in for Minecraft 1.15.2's TieredItem (with the attack damage its tools and swords share), so the mod runs here.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TieredItem extends Item {
    protected final IItemTier tier;
    private final float attackDamage;

    public TieredItem(IItemTier tier, float attackDamage, Properties properties) {
        super(properties.func_200915_b(tier.func_200926_a()));
        this.tier = tier;
        this.attackDamage = attackDamage + tier.func_200929_c();
    }

    /**
     * Swords wear by one per broken block here; vanilla swords lose two.
     */
    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0)
            stack.func_222118_a(1, entity, e -> e.func_213334_d(Hand.MAIN_HAND));
        return true;
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        // Adds no attack speed modifier, unlike vanilla tools and swords.
        if (slot == EquipmentSlotType.MAINHAND)
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier("Weapon modifier", attackDamage));
        return modifiers;
    }
}
