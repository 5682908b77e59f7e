// Stand-in for Minecraft 1.15.2's Block, so the mod runs here.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.Tag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final VoxelShape FULL_CUBE = new VoxelShape(new AxisAlignedBB(0, 0, 0, 1, 1, 1));

    final Properties properties;
    private final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        Map<Map<IProperty<?>, Comparable<?>>, BlockState> table = new HashMap<>();
        stateContainer = builder.create((block, values) -> new BlockState(block, values, table), table);
        STATE_IDS.addAll(stateContainer.func_177619_a());
        defaultState = stateContainer.func_177621_b();
    }

    public static int func_196246_j(BlockState state) {
        // An unlisted non-null state gives -1 here from indexOf, unlike Minecraft, which gives 0.
        return state == null ? 0 : STATE_IDS.indexOf(state);
    }

    public static BlockState func_196257_b(int id) {
        return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.field_150350_a.func_176223_P();
    }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return stateContainer;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(BlockState state) {
        defaultState = state;
    }

    public boolean isAir(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.material == Material.field_151579_a;
    }

    public Material func_149688_o(BlockState state) {
        return properties.material;
    }

    public int func_149750_m(BlockState state) {
        return properties.lightValue;
    }

    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.solid ? world.func_201572_C() : 0;
    }

    public boolean func_203417_a(Tag<Block> tag) {
        return tag.func_199685_a_(this);
    }

    public ToolType getHarvestTool(BlockState state) {
        return properties.harvestTool;
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    // A waterlogged block holds a water source.
    public IFluidState func_204507_t(BlockState state) {
        // Minecraft's base Block always gives the empty fluid and leaves this check to its
        // waterloggable subclasses; here any block with the property gets it.
        if (state.func_196959_b(BlockStateProperties.field_208198_y) && state.func_177229_b(BlockStateProperties.field_208198_y))
            return Fluids.field_204546_a.func_207188_f();
        return Fluids.field_204541_a.func_207188_f();
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P();
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        func_225534_a_(state, world, pos, random);
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return FULL_CUBE;
    }

    public VoxelShape func_196247_c(BlockState state, IBlockReader world, BlockPos pos) {
        return FULL_CUBE;
    }

    public boolean func_149740_M(BlockState state) {
        return false;
    }

    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        return 0;
    }

    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity tileEntity, ItemStack tool) {
        Item item = func_199767_j();
        // Drops one of the block's own item at its centre, ignoring the tool and any loot table,
        // unlike Minecraft, which rolls the loot table with the tool and also adds exhaustion and
        // a mined stat.
        if (!world.field_72995_K && !properties.noDrops && item != Items.field_190931_a)
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack(item)));
    }

    public int getExpDrop(BlockState state, IWorld world, BlockPos pos, int fortune, int silktouch) {
        return 0;
    }

    public void func_180637_b(World world, BlockPos pos, int amount) {
        // Gives a single orb of the whole amount, where Minecraft splits it into several orbs.
        if (!world.field_72995_K && amount > 0)
            world.func_217376_c(new ExperienceOrbEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, amount));
    }

    @Override
    public Item func_199767_j() {
        return Item.field_179220_a.getOrDefault(this, Items.field_190931_a);
    }

    public String func_149739_a() {
        return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public ITextComponent func_200291_n() {
        return new TranslationTextComponent(func_149739_a());
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    public static class Properties {
        Material material;
        float hardness;
        int lightValue;
        boolean noDrops;
        boolean solid = true;
        ToolType harvestTool;

        public static Properties func_200945_a(Material material) {
            Properties properties = new Properties();
            properties.material = material;
            return properties;
        }

        public static Properties func_200949_a(Material material, MaterialColor color) {
            // The colour is ignored here; Minecraft keeps it as the block's map colour.
            return func_200945_a(material);
        }

        public Properties func_200942_a() {
            solid = false;
            return this;
        }

        public Properties func_200944_c() {
            // Sets nothing here, unlike Minecraft, where it turns on random ticks.
            return this;
        }

        public Properties func_200943_b(float hardnessAndResistance) {
            hardness = hardnessAndResistance;
            return this;
        }

        public Properties func_200948_a(float hardness, float resistance) {
            // The resistance is ignored here, unlike Minecraft, which keeps it for explosions.
            this.hardness = hardness;
            return this;
        }

        public Properties func_200951_a(int light) {
            lightValue = light;
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            return this;
        }

        public Properties func_222380_e() {
            noDrops = true;
            return this;
        }

        public Properties func_226896_b_() {
            solid = false;
            return this;
        }

        public Properties harvestLevel(int level) {
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            harvestTool = tool;
            return this;
        }
    }
}
