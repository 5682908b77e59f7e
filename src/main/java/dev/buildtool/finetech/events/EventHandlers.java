/*
 * Handles gameplay events on the player and the world. Jumping and logging in set survival
 * players' flight abilities depending on whether the flight item is in their main inventory.
 * Picked-up items are first offered to launchers that auto-store the matching ammo, then to bags
 * set to collect items, and the first one that accepts the stack ends the handler and plays a
 * sound to that player. Breaking a block with the veinmining enchantment starts a recursive break
 * of matching neighbours for pickaxes on ores, axes on wood and shovels on clay, soul sand or
 * gravel, with a count of 64.
 */
package dev.buildtool.finetech.events;

import dev.buildtool.finetech.FineEnchantments;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.packets.SendSound;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.GravelBlock;
import net.minecraft.block.SoulSandBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class EventHandlers {

    @SubscribeEvent
    @SuppressWarnings("unused")
    public void onJump(LivingEvent.LivingJumpEvent jumpEvent) {
        LivingEntity entity = jumpEvent.getEntityLiving();
        // Only players have flight abilities to change.
        if (entity instanceof PlayerEntity) {
            PlayerEntity playerEntity = (PlayerEntity) entity;
            if (Functions.isPlayerInSurvival(playerEntity)) {
                // Only the main inventory is scanned, so the flight item in an armour or offhand
                // slot does not count.
                for (ItemStack stack : playerEntity.field_71071_by.field_70462_a) {
                    if (stack.func_77973_b() == FineItems.flightThingy) {
                        // Grants the right to fly and stops at the first match.
                        playerEntity.field_71075_bZ.field_75101_c = true;
                        return;
                    }
                }
                // No flight item was found, so both the right to fly and current flight are
                // removed. Players not in survival are left alone, which keeps their own flight.
                playerEntity.field_71075_bZ.field_75101_c = false;
                playerEntity.field_71075_bZ.field_75100_b = false;
            }
        }
    }

    @SubscribeEvent
    @SuppressWarnings("unused")
    public void onLogin(PlayerEvent.PlayerLoggedInEvent playerLoggedInEvent) {
        PlayerEntity playerEntity = playerLoggedInEvent.getPlayer();
        if (Functions.isPlayerInSurvival(playerEntity)) {
            for (ItemStack stack : playerEntity.field_71071_by.field_70462_a) {
                if (stack.func_77973_b() == FineItems.flightThingy) {
                    // Sets both flags and syncs the abilities to the client. Nothing is revoked
                    // here; a later jump does that if the item is gone.
                    playerEntity.field_71075_bZ.field_75100_b = true;
                    playerEntity.field_71075_bZ.field_75101_c = true;
                    playerEntity.func_71016_p();
                    return;
                }
            }
        }
    }

    /**
     * LOW priority makes this run after handlers registered at normal priority.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    @SuppressWarnings("unused")
    public void onCollisionWithItem(EntityItemPickupEvent pickupEvent) {
        ItemEntity itemEntity = pickupEvent.getItem();
        ServerPlayerEntity entity = (ServerPlayerEntity) pickupEvent.getPlayer();
        ItemStack collidedwith = itemEntity.func_92059_d();

        NonNullList<ItemStack> mainInventory = entity.field_71071_by.field_70462_a;
        for (ItemStack itemStack : mainInventory) {
            if (itemStack.func_77973_b() == FineItems.launcher) {
                CompoundNBT compoundNBT = itemStack.func_77978_p();

                // Auto-store feature

                if (compoundNBT.func_74767_n("Auto-store_current_ammo")) {
                    String ammoid = itemStack.func_77978_p().func_74779_i("Ammo");
                    // Resolves the same registry-name string the client writes under "Ammo"; an
                    // unknown id gives null and skips the launcher.
                    Item ammoItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ammoid));
                    if (ammoItem != null && ammoItem == collidedwith.func_77973_b()) {
                        IItemHandler itemHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
                        // When insertion fails the loop moves on to the next launcher. On success
                        // the store sound goes straight to this player's connection.
                        if (Functions.tryInsertItem(itemHandler, collidedwith)) {
                            Satako.CHANNEL.sendTo(new SendSound(
                                            1, 1, Sounds.launcherStore),
                                    entity.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                            return;
                        }
                    }
                }

            }
        }

        // Bags are only tried after no launcher took the item.
        for (ItemStack itemStack : mainInventory) {
            if (itemStack.func_77973_b() == FineItems.fineBag) {
                CompoundNBT compoundNBT = itemStack.func_77978_p();
                boolean collect = compoundNBT.func_74767_n("Collect items");
                if (collect) {
                    IItemHandler itemHandler = itemStack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
                    if (Functions.tryInsertItem(itemHandler, collidedwith)) {
                        Satako.CHANNEL.sendTo(new SendSound(
                                        1, 1, SoundEvents.field_187548_af),
                                entity.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
                        return;
                    }
                }
            }
        }
    }

    @SubscribeEvent
    @SuppressWarnings("unused")
    public void onBlockBreak(BlockEvent.BreakEvent breakEvent) {
        BlockState blockState = breakEvent.getState();
        ItemStack itemStack = breakEvent.getPlayer().func_184614_ca();
        Item item = itemStack.func_77973_b();
        IWorld world = breakEvent.getWorld();

        // The IWorld must be a full World, because veinMine needs one; the tool also needs at
        // least level 1 of the enchantment.
        if (world instanceof World && EnchantmentHelper.func_77506_a(FineEnchantments.veinmining, itemStack) > 0) {
            BlockPos pos = breakEvent.getPos();
            Block block = blockState.func_177230_c();
            Set<ToolType> toolTypes = itemStack.getToolTypes();
            if (toolTypes.contains(ToolType.PICKAXE) && block.func_203417_a(Tags.Blocks.ORES)) {
                // The broken block is both origin and starting point, with a count of 64.
                veinMine(pos, pos, (World) world, blockState, breakEvent.getPlayer(), itemStack, 64);
            }
            if (toolTypes.contains(ToolType.AXE) && blockState.func_185904_a() == Material.field_151575_d) {
                veinMine(pos, pos, (World) world, blockState, breakEvent.getPlayer(), itemStack, 64);
            }
            if (toolTypes.contains(ToolType.SHOVEL) && (block == Blocks.field_150435_aG || block instanceof SoulSandBlock || block instanceof GravelBlock)) {
                veinMine(pos, pos, (World) world, blockState, breakEvent.getPlayer(), itemStack, 64);
            }
        }
    }

    /**
     * Breaks same-state neighbours depth-first. Broken blocks turn to air, so they never match
     * again and the search cannot loop; the origin, which the player's own break takes, is skipped.
     */
    private void veinMine(BlockPos origin, BlockPos pos, World world, BlockState blockState, PlayerEntity player, ItemStack itemStack, int limit) {
        // Silk touch is read on every call; it decides only whether experience drops.
        boolean hasSilkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, itemStack) > 0;
        // Only the six face neighbours are visited, so diagonal blocks are not reached directly.
        for (Direction direction : Direction.values()) {
            BlockPos blockPos = pos.func_177972_a(direction);
            BlockState state = world.func_180495_p(blockPos);
            // Block states are compared by identity, so properties must match too: a log with
            // another axis value does not match.
            if (state == blockState && !blockPos.equals(origin)) {
                // Harvests as if the player mined the block, giving its drops and passing its tile
                // entity.
                state.func_177230_c().func_180657_a(world, player, blockPos, state, world.func_175625_s(blockPos), itemStack);
                // Removes the block without drops, because the harvest call has already produced
                // them.
                world.func_175655_b(blockPos, false);
                if (!hasSilkTouch) {
                    // Experience uses the tool's fortune level, with 0 passed as the silk touch
                    // level.
                    state.func_177230_c().func_180637_b(world, blockPos,
                            state.func_177230_c().getExpDrop(state, world, blockPos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemStack), 0));
                }
                // Each extra block costs 1 durability; the callback plays the main-hand break
                // effect if the tool breaks.
                itemStack.func_222118_a(1, player, _player -> player.func_213334_d(Hand.MAIN_HAND));
                // The count is per chain, not a total. The first call breaks a neighbour and
                // passes 63 down; when that chain returns, the call goes on with its own 63 for
                // the next direction.
                limit--;
                // The else return also ends this call's remaining directions, not just the
                // recursion.
                if (itemStack.func_77952_i() > 0 && limit > 0) {
                    veinMine(origin, blockPos, world, blockState, player, itemStack, limit);
                } else return;
            }
        }
    }


}
