// Stand-in for Forge's AttackEntityEvent (1.15.2), so the mod runs here.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(PlayerEntity player) {
        super(player);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
