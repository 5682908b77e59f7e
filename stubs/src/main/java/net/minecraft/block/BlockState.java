// Stand-in for Minecraft 1.15.2's BlockState, so the mod runs here.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.state.IProperty;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;
    final Map<Map<IProperty<?>, Comparable<?>>, BlockState> table;

    BlockState(Block block, Map<IProperty<?>, Comparable<?>> values, Map<Map<IProperty<?>, Comparable<?>>, BlockState> table) {
        this.block = block;
        this.values = values;
        this.table = table;
    }

    public Block func_177230_c() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + block);
        Map<IProperty<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        BlockState state = table.get(changed);
        if (state == null)
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value);
        return state;
    }

    public boolean func_196959_b(IProperty<?> property) {
        return values.containsKey(property);
    }

    public boolean isAir(IBlockReader world, BlockPos pos) {
        return block.isAir(this, world, pos);
    }

    public Material func_185904_a() {
        return block.func_149688_o(this);
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return block.properties.hardness;
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    public TileEntity createTileEntity(IBlockReader world) {
        return block.createTileEntity(this, world);
    }

    public IFluidState func_204520_s() {
        return block.func_204507_t(this);
    }

    public void func_227033_a_(ServerWorld world, BlockPos pos, Random random) {
        block.func_225542_b_(this, world, pos, random);
    }

    public ActionResultType func_227031_a_(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return block.func_225533_a_(this, world, hit.func_216350_a(), player, hand, hit);
    }

    public void func_215697_a(World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        block.func_220069_a(this, world, pos, fromBlock, fromPos, isMoving);
    }

    @Override
    public String toString() {
        // Prints the values as a map in braces, where Minecraft writes them as name=value pairs in
        // square brackets after the block.
        return block + "" + values;
    }
}
