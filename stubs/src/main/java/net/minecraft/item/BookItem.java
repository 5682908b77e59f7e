// Stand-in for Minecraft 1.15.2's BookItem, so the mod runs here.
package net.minecraft.item;

public class BookItem extends Item {
    public BookItem(Properties properties) {
        super(properties);
    }
}
