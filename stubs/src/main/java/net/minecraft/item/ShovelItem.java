// Stand-in for Minecraft 1.15.2's ShovelItem, so the mod runs here.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class ShovelItem extends ToolItem {
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, tier, ToolType.SHOVEL, properties);
    }
}
