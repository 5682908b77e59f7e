// Stand-in for Minecraft 1.15.2's ItemGroup, so the mod runs here.
package net.minecraft.item;

public abstract class ItemGroup {
    public ItemGroup(String label) {
    }

    public abstract ItemStack func_78016_d();
}
