// Stand-in for Minecraft 1.15.2's BlockItem, so the mod runs here.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        field_179220_a.putIfAbsent(block, this);
    }

    public Block func_179223_d() {
        return block;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        return func_195942_a(new BlockItemUseContext(context));
    }

    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b())
            return ActionResultType.FAIL;
        BlockState state = block.func_196258_a(context);
        // Minecraft also rejects a state that can't survive here or would collide with an entity,
        // and plays a place sound; this stub only sets the block.
        if (state == null || !context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11))
            return ActionResultType.FAIL;
        PlayerEntity player = context.func_195999_j();
        block.func_180633_a(context.func_195991_k(), context.func_195995_a(), state, player, context.func_195996_i());
        if (player == null || !player.field_71075_bZ.field_75098_d)
            context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }

    @Override
    public String func_77658_a() {
        return block.func_149739_a();
    }
}
