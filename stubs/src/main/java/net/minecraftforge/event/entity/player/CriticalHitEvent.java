// Stand-in for Forge's CriticalHitEvent (1.15.2), so the mod runs here.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class CriticalHitEvent extends PlayerEvent {
    private final float damageModifier;

    public CriticalHitEvent(PlayerEntity player, float damageModifier) {
        super(player);
        this.damageModifier = damageModifier;
    }

    public float getDamageModifier() {
        return damageModifier;
    }
}
