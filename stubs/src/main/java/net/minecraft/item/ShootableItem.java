// Stand-in for Minecraft 1.15.2's ShootableItem, so the mod runs here.
package net.minecraft.item;

public abstract class ShootableItem extends Item {
    public ShootableItem(Properties properties) {
        super(properties);
    }
}
