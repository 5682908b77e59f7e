// Stand-in for Minecraft 1.15.2's CrossbowItem, so the mod runs here.
package net.minecraft.item;

public class CrossbowItem extends ShootableItem {
    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
