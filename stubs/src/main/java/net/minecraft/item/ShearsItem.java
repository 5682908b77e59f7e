// Stand-in for Minecraft 1.15.2's ShearsItem, so the mod runs here.
package net.minecraft.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
}
