// Stand-in for Minecraft 1.15.2's ProjectileHelper, so the mod runs here.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class ProjectileHelper {
    /**
     * distanceFactor is ignored; Minecraft also applies the shooter's enchantment effects.
     */
    public static AbstractArrowEntity func_221272_a(LivingEntity shooter, ItemStack arrowStack, float distanceFactor) {
        ArrowItem item = (ArrowItem) (arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
        return item.func_200887_a(shooter.field_70170_p, arrowStack, shooter);
    }
}
