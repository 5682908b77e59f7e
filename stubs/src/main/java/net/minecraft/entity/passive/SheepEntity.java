// Stand-in for Minecraft 1.15.2's SheepEntity, so the mod runs here.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class SheepEntity extends MobEntity implements IShearable {
    private boolean sheared;

    public SheepEntity(EntityType<? extends SheepEntity> type, World world) {
        super(type, world);
    }

    public boolean func_70892_o() {
        return sheared;
    }

    /**
     * Age is ignored here; Minecraft also refuses to shear a child.
     */
    @Override
    public boolean isShearable(ItemStack item, IWorldReader world, BlockPos pos) {
        return !sheared;
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, net.minecraft.world.IWorld world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        sheared = true;
        // This drops 1 to 3 of one fixed block whatever the fleece colour, unlike Minecraft.
        int count = 1 + field_70146_Z.nextInt(3);
        for (int i = 0; i < count; i++)
            drops.add(new ItemStack(Blocks.field_196556_aL));
        return drops;
    }
}
