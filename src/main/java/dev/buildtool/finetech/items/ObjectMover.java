/*
 * An item that carries one block or one non-player entity in its stack tag. A block is kept under
 * "Block state" as an integer state id, with optional "Block entity" data; an entity is kept under
 * "Entity". Sneak-using it on a block either places what is stored in the cell beyond the clicked
 * face or, when nothing is stored, lifts the clicked block. Sneak-using it on a living entity
 * stores that entity. Each pick-up or placement spends one durability on the server, and the
 * tooltip names what is stored.
 */
package dev.buildtool.finetech.items;

import java.util.List;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ObjectMover extends Item {
    public ObjectMover(Properties properties) {
        super(properties);
    }
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        PlayerEntity playerEntity = context.func_195999_j();
        World world = context.func_195991_k();
        Direction direction = context.func_196000_l();
        BlockPos pos = context.func_195995_a();
        ItemStack stack = context.func_195996_i();
        CompoundNBT nbt = stack.func_196082_o();
        // Stored things are released into the cell adjoining the clicked face, while a pick-up
        // takes the clicked block itself.
        BlockPos putto = pos.func_177972_a(direction);
        //Сперва проверим наличие сущности в ноубте
        if (playerEntity.func_225608_bj_()) {
            // When both keys are present, none of the three branches applies and the parent
            // handles the use.
            if (nbt.func_74764_b("Entity") && !nbt.func_74764_b("Block state")) {
                CompoundNBT compoundNBT = nbt.func_74775_l("Entity");
                // If the tag yields no entity, "Entity" stays stored and control falls through.
                // The next two branches then skip, because that key is still set.
                Optional<Entity> entity = EntityType.func_220330_a(compoundNBT, world);
                if (entity.isPresent()) {
                    // The entity stands centred on the cell's floor; a target cell at (10, 64, -3)
                    // gives (10.5, 64, -2.5).
                    entity.get().func_70107_b(putto.func_177958_n() + 0.5, putto.func_177956_o(), putto.func_177952_p() + 0.5);
                    world.func_217376_c(entity.get());
                    nbt.func_82580_o("Entity");
                    // Durability is spent only on the server; the client returns SUCCESS without
                    // it.
                    if (!world.field_72995_K) {
                        stack.func_222118_a(1, (ServerPlayerEntity) playerEntity, serverPlayerEntity -> {
                            serverPlayerEntity.func_213334_d(context.func_221531_n());
                        });
                    }
                    return ActionResultType.SUCCESS;
                }
            }
            if (nbt.func_74764_b("Block state") && !nbt.func_74764_b("Entity")) {
                // The stored integer turns back into the full block state, properties included.
                BlockState state = Block.func_196257_b(nbt.func_74762_e("Block state"));
                // Places only into air or a cell holding fluid. Otherwise "Block state" stays
                // stored and the use fails without spending durability.
                if (world.func_180495_p(putto).isAir(world, putto) || !world.func_204610_c(putto).func_206888_e()) {
                    world.func_175656_a(putto, state);
                    if (nbt.func_74764_b("Block entity")) {
                        CompoundNBT compoundNBT = nbt.func_74775_l("Block entity");
                        // A fresh block entity for the state is filled from the saved tag and set
                        // at the new cell, so it carries over what it held.
                        TileEntity tileEntity = state.createTileEntity(world);
                        if (tileEntity != null) {
                            tileEntity.deserializeNBT(compoundNBT);
                        }
                        world.func_175690_a(putto, tileEntity);
                        nbt.func_82580_o("Block entity");
                    }
                    nbt.func_82580_o("Block state");
                } else return ActionResultType.FAIL;
                nbt.func_82580_o("Block data");
                if (!world.field_72995_K) {
                    stack.func_222118_a(1, (ServerPlayerEntity) playerEntity, serverPlayerEntity -> {
                        serverPlayerEntity.func_213334_d(context.func_221531_n());
                    });
                }
                return ActionResultType.SUCCESS;
            }
            // This branch runs only when neither key is stored, because a stored block without an
            // entity always returns above.
            if (!nbt.func_74764_b("Entity")) {
                BlockState blockState = world.func_180495_p(pos);
                // A hardness of -1 marks a block that cannot be broken, so it is refused with a
                // message.
                if (blockState.func_185887_b(world, pos) == -1) {
                    playerEntity.func_145747_a(new TranslationTextComponent("ft.unbreakable"));
                    return ActionResultType.FAIL;
                }
                nbt.func_74768_a("Block state", Block.func_196246_j(blockState));
                // The block entity's data is saved and the block entity is removed before the
                // block. Removing the block then finds nothing to empty, and the contents exist
                // only in the stored tag.
                TileEntity tileEntity = world.func_175625_s(pos);
                if (tileEntity != null) {
                    nbt.func_218657_a("Block entity", tileEntity.serializeNBT());
                    world.func_175713_t(pos);
                }
                // Removing, rather than breaking, gives no drops, and any fluid held in the cell
                // stays behind.
                world.func_217377_a(pos, false);
                if (!world.field_72995_K) {
                    stack.func_222118_a(1, (ServerPlayerEntity) playerEntity, serverPlayerEntity -> {
                        serverPlayerEntity.func_213334_d(context.func_221531_n());
                    });
                }
                return ActionResultType.SUCCESS;
            }
        }
        return super.func_195939_a(context);
    }
    @Override
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
        // Sneaking with a stored block refuses the entity; with an entity already stored, nothing
        // changes but true is returned. Players are never picked up.
        if (playerIn.func_225608_bj_() && !(target instanceof PlayerEntity)) {
            CompoundNBT compoundNBT = stack.func_196082_o();
            if (compoundNBT.func_74764_b("Block state")) {
                playerIn.func_145747_a(new TranslationTextComponent("ft.can.carry.only.one.thing"));
                return false;
            }
            if (!compoundNBT.func_74764_b("Entity")) {
                // The serialized tag carries the entity's type id, which placement uses to
                // recreate the entity and the tooltip uses to name it.
                CompoundNBT nbt = target.serializeNBT();
                compoundNBT.func_218657_a("Entity", nbt);
                // The original is removed from the world, leaving the stored tag as its only copy.
                target.func_70106_y();
                if (!playerIn.field_70170_p.field_72995_K) {
                    stack.func_222118_a(1, (ServerPlayerEntity) playerIn, serverPlayerEntity -> {
                        serverPlayerEntity.func_213334_d(hand);
                    });
                }
            }
            return true;
        }
        return super.func_111207_a(stack, playerIn, target, hand);
    }
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The tag is read without creating one, so hovering over an empty mover adds no tag. An
        // entity is named ahead of a block when both keys are set.
        CompoundNBT compoundNBT = stack.func_77978_p();
        if (compoundNBT != null) {
            if (compoundNBT.func_74764_b("Entity")) {
                Optional<EntityType<?>> optional = EntityType.func_220347_a(compoundNBT.func_74775_l("Entity"));
                optional.ifPresent(entityType -> tooltip.add(new TranslationTextComponent("ft.entity").func_150258_a(": ").func_150257_a(entityType.func_212546_e())));
            } else if (compoundNBT.func_74764_b("Block state")) {
                BlockState blockState = Block.func_196257_b(compoundNBT.func_74762_e("Block state"));
                tooltip.add(new TranslationTextComponent("ft.block").func_150258_a(": ").func_150257_a(blockState.func_177230_c().func_200291_n()));
            }
        }
    }
}
