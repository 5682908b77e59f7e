// Stand-in for Minecraft 1.15.2's AxeItem, so the mod runs here.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class AxeItem extends ToolItem {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, tier, ToolType.AXE, properties);
    }
}
