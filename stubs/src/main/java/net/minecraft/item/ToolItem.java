// Stand-in for Minecraft 1.15.2's ToolItem, so the mod runs here.
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraftforge.common.ToolType;

public class ToolItem extends TieredItem {
    private final ToolType toolType;

    public ToolItem(float attackDamage, IItemTier tier, ToolType toolType, Properties properties) {
        super(tier, attackDamage, properties);
        this.toolType = toolType;
    }

    @Override
    public Set<ToolType> getToolTypes(ItemStack stack) {
        return Collections.singleton(toolType);
    }

    /**
     * Speed depends only on the block's harvest tool; vanilla also checks the tool's effective
     * blocks.
     */
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        return state.func_177230_c().getHarvestTool(state) == toolType ? tier.func_200928_b() : 1;
    }
}
