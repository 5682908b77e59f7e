// Stand-in for Forge's PlayerMainInvWrapper (1.15.2), so the mod runs here: the 36 main slots.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.items.ItemStackHandler;

public class PlayerMainInvWrapper extends ItemStackHandler {
    public PlayerMainInvWrapper(PlayerInventory inventory) {
        super(inventory.field_70462_a);
    }
}
