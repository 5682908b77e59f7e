/*
 * Directional block that carries an accelerator block entity and keeps a boolean ACTIVE state
 * matching worldIn.func_175640_z(pos). It sets that state on placement and again on each neighbour
 * change. The facing chosen at placement picks one of six thin plate shapes. Using the block on
 * the client opens AcceleratorScreen bound to the block entity at that position. AcceleratorEntity
 * reads ACTIVE and the facing every tick, so this class is what switches the accelerator on and
 * off and aims it.
 */
package dev.buildtool.finetech.accelerator;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.blocks.BlockDirectional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AcceleratorBlock extends BlockDirectional {

    /**
     * All six boxes are the same 14 by 14 by 4 plate, each pushed against the side opposite the
     * facing it is returned for; SOUTH, for instance, spans 0 to 4 on z while NORTH spans 12 to
     * 16.
     */
    static final VoxelShape SOUTH = Block.func_208617_a(1, 1, 0, 15, 15, 4);
    static final VoxelShape NORTH = Block.func_208617_a(1, 1, 12, 15, 15, 16);
    static final VoxelShape EAST = Block.func_208617_a(0, 1, 1, 4, 15, 15);
    static final VoxelShape WEST = Block.func_208617_a(12, 1, 1, 16, 15, 15);
    static final VoxelShape UP = Block.func_208617_a(1, 0, 1, 15, 4, 15);
    static final VoxelShape DOWN = Block.func_208617_a(1, 12, 1, 15, 16, 15);
    /**
     * Shared with AcceleratorEntity, which does no boosting while this is false.
     */
    public static BooleanProperty ACTIVE = BlockStateProperties.field_208180_g;

    public AcceleratorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return BlockEntities.ACCELERATOR.func_200968_a();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Set at placement so the block starts with the right ACTIVE value instead of waiting for
        // the first neighbour change.
        worldIn.func_175656_a(pos, state.func_206870_a(ACTIVE, worldIn.func_175640_z(pos)));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(field_176387_N, context.func_196000_l());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The super call registers the inherited facing property; without it the field_176387_N
        // reads here and in AcceleratorEntity would find no such property in the state.
        super.func_206840_a(builder);
        builder.func_206894_a(ACTIVE);
    }

    @Override
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // Writes the state on every neighbour change, even when ACTIVE already holds the value
        // being set.
        if (worldIn.func_175640_z(pos))
            worldIn.func_175656_a(pos, state.func_206870_a(ACTIVE, true));
        else
            worldIn.func_175656_a(pos, state.func_206870_a(ACTIVE, false));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Only the client opens the screen, though both sides report SUCCESS; the cast relies on
        // createTileEntity having made an AcceleratorEntity at this position.
        if (worldIn.field_72995_K) {
            openscreen((AcceleratorEntity) worldIn.func_175625_s(pos));
        }
        return ActionResultType.SUCCESS;
    }

    @OnlyIn(Dist.CLIENT)
    private void openscreen(AcceleratorEntity acceleratorEntity) {
        Minecraft.func_71410_x().func_147108_a(new AcceleratorScreen(new TranslationTextComponent("ft.accelerator"), acceleratorEntity));
    }


    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        Direction direction = state.func_177229_b(field_176387_N);
        // The six cases cover every Direction constant, so the default branch only gives the
        // method a return on all paths.
        switch (direction) {
            case DOWN:
                return DOWN;
            case UP:
                return UP;
            case SOUTH:
                return SOUTH;
            case NORTH:
                return NORTH;
            case EAST:
                return EAST;
            case WEST:
                return WEST;
            default:
                return super.func_220053_a(state, worldIn, pos, context);
        }
    }
}
