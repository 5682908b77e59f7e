// Stand-in for Forge's ForgeHooks (1.15.2), so the mod runs here.
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

public class ForgeHooks {
    public static int getBurnTime(ItemStack stack) {
        if (stack.func_190926_b())
            return 0;
        if (stack.func_77973_b() == Items.field_151044_h)
            return 1600;
        if (stack.func_77973_b() == Items.field_151129_at)
            return 20000;
        return 0;
    }

    // The attack goes ahead unless a listener cancels it.
    public static boolean onPlayerAttackTarget(PlayerEntity player, Entity target) {
        return !MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
    }

    // A critical hit only where vanilla rules give one; null otherwise.
    public static CriticalHitEvent getCriticalHit(PlayerEntity player, Entity target, boolean vanillaCritical, float damageModifier) {
        CriticalHitEvent hitResult = new CriticalHitEvent(player, damageModifier);
        MinecraftForge.EVENT_BUS.post(hitResult);
        return vanillaCritical ? hitResult : null;
    }
}
