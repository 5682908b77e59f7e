/*
 * Screen for the strong chest menu; it only passes the container, inventory and title to
 * ContainerScreen2 with the flag set to true.
 */
package dev.buildtool.finetech.strongchest;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class StrongChestScreen extends ContainerScreen2<StrongChestContainer> {

    public StrongChestScreen(StrongChestContainer container, PlayerInventory playerInventory, ITextComponent name) {
        super(container, playerInventory, name, true);
    }
}
