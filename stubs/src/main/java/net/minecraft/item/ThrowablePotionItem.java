// Stand-in for Minecraft 1.15.2's ThrowablePotionItem, so the mod runs here.
package net.minecraft.item;

public class ThrowablePotionItem extends Item {
    public ThrowablePotionItem(Properties properties) {
        super(properties);
    }
}
