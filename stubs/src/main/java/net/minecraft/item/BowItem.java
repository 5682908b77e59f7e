// Stand-in for Minecraft 1.15.2's BowItem, so the mod runs here.
package net.minecraft.item;

public class BowItem extends ShootableItem {
    public BowItem(Properties properties) {
        super(properties);
    }
}
