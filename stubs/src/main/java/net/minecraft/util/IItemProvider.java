// Stand-in for Minecraft 1.15.2's IItemProvider, so the mod runs here.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item func_199767_j();
}
