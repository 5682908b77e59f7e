// Stand-in for Minecraft 1.15.2's SwordItem, so the mod runs here.
package net.minecraft.item;

public class SwordItem extends TieredItem {
    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, properties);
    }
}
