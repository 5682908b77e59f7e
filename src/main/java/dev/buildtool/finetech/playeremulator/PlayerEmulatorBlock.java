/*
 * While powered from a side other than the one it faces, this directional block repeatedly drives
 * its block entity's fake player against the block space in front of it. Calls to func_220069_a
 * start the cycle by scheduling this block with the entity's updateRate as the delay. Each
 * scheduled func_225534_a_ run aims the fake player. It then acts on a random non-player living
 * entity in the front space, or, with none there, places, uses or digs at the front block, and
 * schedules itself again while power lasts. The entity's rightClick flag picks the use path or the
 * attack/dig path, and its action field carries digging state from one run to the next.
 */
package dev.buildtool.finetech.playeremulator;

import dev.buildtool.finetech.BlockEntities;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.blocks.BlockDirectional;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPlayerDiggingPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class PlayerEmulatorBlock extends BlockDirectional {
    public PlayerEmulatorBlock(Block.Properties properties) {
        super(properties);
    }

    /**
     * Always true, so the world gets a PlayerEmulatorEntity from createTileEntity; the fake
     * player, rate and mode all live in that entity.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return BlockEntities.PLAYER_EMULATOR.func_200968_a();
    }

    @Override
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        super.func_220069_a(state, worldIn, pos, blockIn, fromPos, isMoving);
        // Only a non-null result from isPoweredExceptSide, given the facing, schedules a run; the
        // entity is fetched first because the delay comes from its updateRate.
        if(Functions.isPoweredExceptSide(state.func_177229_b(field_176387_N), worldIn, pos) != null) {
            PlayerEmulatorEntity emulatorEntity = (PlayerEmulatorEntity) worldIn.func_175625_s(pos);
            if(emulatorEntity != null)
                worldIn.func_205220_G_().func_205360_a(pos, this, emulatorEntity.updateRate);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        // The facing decides both the target space (sidePos, one block ahead) and how the fake
        // player is turned.
        Direction direction = state.func_177229_b(field_176387_N);
        Direction powerFrom = Functions.isPoweredExceptSide(direction, worldIn, pos);
        // Without this power a run neither acts nor reschedules, so cutting power stops the loop
        // until func_220069_a finds power again.
        if(powerFrom != null) {
            BlockPos sidePos = pos.func_177972_a(direction);
            BlockState frontState = worldIn.func_180495_p(sidePos);
            PlayerEmulatorEntity emulatorEntity = (PlayerEmulatorEntity) worldIn.func_175625_s(pos);
            FakePlayer2 fakePlayer = emulatorEntity.fakePlayer;
            // fakePlayer is set only on the server in the entity's onLoad; when it is null the run
            // skips all actions but still reschedules below.
            if (fakePlayer != null) {
                boolean isRightClick = emulatorEntity.rightClick;
                fakePlayer.field_70122_E = true;

                //fix player rotation
                switch (direction) {
                    // Horizontal facings take their yaw from direction.func_185119_l() with pitch
                    // 0, and the player stands at the block centre, e.g. pos (10, 64, -3) gives
                    // (10.5, 64, -2.5).
                    case NORTH:
                    case EAST:
                    case WEST:
                    case SOUTH:
                        fakePlayer.func_70080_a(pos.func_177958_n() + 0.5d, pos.func_177956_o(), pos.func_177952_p() + 0.5d, direction.func_185119_l(), 0f);
                        break;
                    // Vertical facings keep yaw 0 and use pitch 90 for DOWN and -90 for UP.
                    case DOWN:
                        fakePlayer.func_70080_a(pos.func_177958_n() + 0.5d, pos.func_177956_o(), pos.func_177952_p() + 0.5d, 0f, 90f);
                        break;
                    case UP:
                        fakePlayer.func_70080_a(pos.func_177958_n() + 0.5d, pos.func_177956_o(), pos.func_177952_p() + 0.5d, 0f, -90f);
                        break;
                }

                ItemStack stack = fakePlayer.func_184586_b(Hand.MAIN_HAND);

                // The comparison is by reference, so after every run prevStack holds the very
                // stack object in the main hand.
                if (stack != emulatorEntity.prevStack) {
                    emulatorEntity.prevStack = stack;
                }

                // Entities take priority over the block: any living entity meeting the one-block
                // box of sidePos is a candidate, and a random pick spreads actions over several
                // targets.
                List<LivingEntity> livingEntities = worldIn.func_217357_a(LivingEntity.class, new AxisAlignedBB(sidePos));
                if (!livingEntities.isEmpty()) {
                    LivingEntity livingEntity = livingEntities.get(rand.nextInt(livingEntities.size()));
                    // Players are never targeted, nor entities for which func_190530_aW is true;
                    // such a pick ends this run without falling back to the block.
                    if (!livingEntity.func_190530_aW() && !(livingEntity instanceof PlayerEntity)) {
                        if (isRightClick) {
                            fakePlayer.func_190775_a(livingEntity, Hand.MAIN_HAND);
                        } else
                            fakePlayer.func_71059_n(livingEntity);
                    }
                } else {
                    // Centre of the front block, used as the hit point when placing.
                    Vec3d vec3d = new Vec3d(sidePos.func_177958_n() + 0.5, sidePos.func_177956_o() + 0.5, sidePos.func_177952_p() + 0.5);
                    if (isRightClick) {
                        // Block items are placed against the face direction.func_176734_d() of
                        // sidePos, with vec3d as the hit point.
                        if (stack.func_77973_b() instanceof BlockItem)
                            fakePlayer.field_71134_c.func_219441_a(fakePlayer, worldIn, stack, Hand.MAIN_HAND, new BlockRayTraceResult(vec3d, direction.func_176734_d(), sidePos, false));
                        else {
                            // Other items are used with no target block, after turning the player
                            // to the yaw of direction.func_176734_d() instead of the facing's yaw.
                            fakePlayer.func_70080_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, direction.func_176734_d().func_185119_l(), 0f);
                            fakePlayer.field_71134_c.func_187250_a(fakePlayer, worldIn, stack, Hand.MAIN_HAND);
                        }
                    } else {
                        // An air front block resets action to STOP, so the next block to appear
                        // there gets a fresh START.
                        if (frontState.isAir(worldIn, sidePos))
                            emulatorEntity.action = CPlayerDiggingPacket.Action.STOP_DESTROY_BLOCK;
                        // START goes out once per block: while that block stands, action stays
                        // START and later runs only call func_73075_a and send STOP.
                        if (emulatorEntity.action != CPlayerDiggingPacket.Action.START_DESTROY_BLOCK) {
                            fakePlayer.field_71134_c.func_225416_a(sidePos, CPlayerDiggingPacket.Action.START_DESTROY_BLOCK, direction, 256);
                            emulatorEntity.action = CPlayerDiggingPacket.Action.START_DESTROY_BLOCK;
                        }
                        // func_73075_a runs on every dig run, between the START check and the
                        // STOP.
                        fakePlayer.field_71134_c.func_73075_a();
                        fakePlayer.field_71134_c.func_225416_a(sidePos, CPlayerDiggingPacket.Action.STOP_DESTROY_BLOCK, direction.func_176734_d(), 256);
                    }
                }
            }
            // Rescheduled whenever power is present, even with no fakePlayer, using the entity's
            // updateRate, e.g. 20 for a new entity.
            worldIn.func_205220_G_().func_205360_a(pos, this, emulatorEntity.updateRate);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Only the server opens the menu; the buffer carries pos, the same content createMenu
        // writes for EmulatorContainer.
        if(!worldIn.field_72995_K) {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if(tileEntity != null)
                NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) tileEntity, packetBuffer -> packetBuffer.func_179255_a(pos));
        }

        // SUCCESS is returned on both sides, also when no tile entity is found.
        return ActionResultType.SUCCESS;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // When func_225608_bj_ of the placing player is true, the facing becomes func_176734_d()
        // of the context direction; otherwise it is the context direction itself.
        if(context.func_195999_j().func_225608_bj_())
            return this.func_176223_P().func_206870_a(field_176387_N, context.func_196010_d().func_176734_d());
        else
            return this.func_176223_P().func_206870_a(field_176387_N, context.func_196010_d());
    }
}
