package dev.buildtool.finetech.turret;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

/**
 * Adds nothing to ContainerScreen2; the weapon, ammo and player slot positions come from
 * TurretContainer.
 */
public class TurretScreen extends ContainerScreen2<TurretContainer> {

    public TurretScreen(TurretContainer container, PlayerInventory playerInventory, ITextComponent name) {
        super(container, playerInventory, name, true);
    }
}
