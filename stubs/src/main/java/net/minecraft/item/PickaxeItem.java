// Stand-in for Minecraft 1.15.2's PickaxeItem, so the mod runs here.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, tier, ToolType.PICKAXE, properties);
    }
}
