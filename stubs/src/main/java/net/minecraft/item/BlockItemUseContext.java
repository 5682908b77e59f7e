// Stand-in for Minecraft 1.15.2's BlockItemUseContext, so the mod runs here.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class BlockItemUseContext extends ItemUseContext {
    private final boolean replaceClicked;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.world, context.player, context.hand, context.item, context.hit);
        replaceClicked = replaceable(context.func_195995_a());
    }

    private boolean replaceable(BlockPos pos) {
        // Only the material is checked here, while Minecraft asks the block state, whose answer
        // can depend on the item being placed.
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    @Override
    public BlockPos func_195995_a() {
        return replaceClicked ? super.func_195995_a() : super.func_195995_a().func_177972_a(func_196000_l());
    }

    public boolean func_196011_b() {
        return replaceClicked || replaceable(func_195995_a());
    }

    public Direction func_196010_d() {
        if (player == null)
            return Direction.DOWN;
        Vec3d look = player.func_70040_Z();
        return Direction.func_210769_a(look.field_72450_a, look.field_72448_b, look.field_72449_c);
    }
}
