/*
 * Holds the scanner item's settings and results in the held stack's tag, under the key constants
 * here that ScannerUI also uses. Using the item with func_213453_ef true on the player clears the
 * stored result keys; any other use goes to the superclass, whose openScreen opens ScannerUI on
 * the held scanner. func_77663_a writes default settings into a tag that has no mode yet.
 * findBlocksInArea is a static helper that returns every position in a box holding a given block.
 */
package dev.buildtool.finetech.scanner;

import com.google.common.collect.Lists;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Methods;
import dev.buildtool.satako.items.ItemWithScreen;

import it.unimi.dsi.fastutil.doubles.Double2ObjectOpenHashMap;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ScannerItem extends ItemWithScreen {

    public static final String SEARCHMODE = "Mode";
    public static final String MOB_ID = "Mob_id";
    public static final String BLOCKNAME = "Block_name";
    public static final String ITEM_ID = "Item_id";
    public static final String RANGE = "Range";
    public static final String STRUCTURE_TYPE = "Structure";
    public static final String STRUCTURE_POSITION = "Structure_location";
    /**
     * Offered by ScannerUI as a grid of radio buttons, five to a column. The chosen string is
     * stored under STRUCTURE_TYPE and sent in a search. The default "Village" written by
     * func_77663_a must match one entry here exactly, or ScannerUI preselects no structure.
     */
    public static final ArrayList<String> ALL_STRUCTURES = Lists.newArrayList(
            "Pillager_Outpost",
            "Mineshaft",
            "Mansion",
            "Igloo",
            "Desert_Pyramid",
            "Jungle_Pyramid",
            "Swamp_Hut",
            "Stronghold",
            "Monument",
            "Fortress",
            "EndCity",
            "Ocean_Ruin",
            "Buried_Treasure",
            "Shipwreck",
            "Village"
    );
    /**
     * The stored search text for mob, item and block mode; ScannerUI fills its one shared text
     * field from this key.
     */
    public static final String SEARCH_FOR = "Name";
    public static final short MAXIMUMRADIUS = 160;
    public static final String BLOCK_POSITION = "Block_position";

    public ScannerItem(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void openScreen(World worldIn, final PlayerEntity playerIn) {
        Methods.openClientGui(worldIn, new ScannerUI(new TranslationTextComponent("ft.scanner.interface"),
                Functions.getHeldItem(playerIn, FineItems.scanner)));
    }

    /**
     * When func_213453_ef is true on the player, this removes only the five result keys (mob,
     * item, structure position, block name, block position) and returns the stack. Mode, range,
     * search text and structure type stay, so the next scan reuses them.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        if (playerIn.func_213453_ef()) {
            ItemStack heldItem = playerIn.func_184586_b(handIn);
            CompoundNBT tag = heldItem.func_196082_o();
            tag.func_82580_o(MOB_ID);
            tag.func_82580_o(ITEM_ID);
            tag.func_82580_o(STRUCTURE_POSITION);
            tag.func_82580_o(BLOCKNAME);
            tag.func_82580_o(BLOCK_POSITION);
            return ActionResult.func_226248_a_(heldItem);
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Defaults are written once, when the tag (made here for a fresh stack) has no mode yet:
        // block mode, range 80 (half of MAXIMUMRADIUS) and the Village structure.
        CompoundNBT compoundNBT = stack.func_196082_o();
        if (!compoundNBT.func_74764_b(SEARCHMODE)) {
            compoundNBT.func_74774_a(SEARCHMODE, (byte) Mode.BLOCK.ordinal());
            compoundNBT.func_74777_a(RANGE, (short) 80);
            compoundNBT.func_74778_a(STRUCTURE_TYPE, "Village");
        }
    }

    /**
     * Saved as its ordinal in a byte under SEARCHMODE, and ScannerUI reads it back with
     * values()[byte]. Reordering or inserting constants changes what already-saved stacks mean.
     */
    public enum Mode {
        MOB,
        BLOCK,
        STRUCTURE,
        ITEM,
    }

    /**
     * Visits each whole-number cell from the min corner up to, but not including, the max corner
     * in x, then y, then z order. For each cell holding blockIn it stores a position keyed by a
     * double from player.func_70092_e.
     */
    public static Double2ObjectOpenHashMap<BlockPos> findBlocksInArea(AxisAlignedBB area, Block blockIn, PlayerEntity player) {
        int minX = MathHelper.func_76128_c(area.field_72340_a);
        int maxX = MathHelper.func_76143_f(area.field_72336_d);
        int minY = MathHelper.func_76128_c(area.field_72338_b);
        int maxY = MathHelper.func_76143_f(area.field_72337_e);
        int minZ = MathHelper.func_76128_c(area.field_72339_c);
        int maxZ = MathHelper.func_76143_f(area.field_72334_f);
        World world = player.field_70170_p;
        Double2ObjectOpenHashMap<BlockPos> blocks = new Double2ObjectOpenHashMap<>();
        // When this check on the world fails, nothing is scanned and an empty map is returned.
        if (world.func_217344_a(minX, minY, minZ, maxX, maxY, maxZ)) {
            try (BlockPos.PooledMutable pooledmutableblockpos = BlockPos.PooledMutable.func_185346_s()) {
                for(int x = minX; x < maxX; ++x) {
                    for(int y = minY; y < maxY; ++y) {
                        for(int z = minZ; z < maxZ; ++z) {
                            BlockPos.PooledMutable blockpos = pooledmutableblockpos.func_181079_c(x, y, z);
                            BlockState blockstate = world.func_180495_p(blockpos);
                            if (blockstate.func_177230_c() == blockIn) {
                                // Two matches that give the same double share one key, so the one
                                // visited later in x, y, z order replaces the earlier one.
                                blocks.put(player.func_70092_e(blockpos.func_177958_n(),
                                                blockpos.func_177956_o(),
                                                blockpos.func_177952_p()),
                                        blockpos.func_185334_h());
                            }
                        }
                    }
                }
            }
        }
        return blocks;
    }
}
