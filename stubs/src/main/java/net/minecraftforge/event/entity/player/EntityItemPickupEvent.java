// Stand-in for Forge's EntityItemPickupEvent (1.15.2), so the mod runs here.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Forge's also carries an allow/deny result; here only cancellation.
 */
public class EntityItemPickupEvent extends PlayerEvent {
    private final ItemEntity item;

    public EntityItemPickupEvent(PlayerEntity player, ItemEntity item) {
        super(player);
        this.item = item;
    }

    public ItemEntity getItem() {
        return item;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
