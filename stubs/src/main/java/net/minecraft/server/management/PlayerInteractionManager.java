// Stand-in for Minecraft 1.15.2's PlayerInteractionManager (right clicks, digging and breaking), so the mod runs here.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.network.play.client.CPlayerDiggingPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    public ServerWorld field_73092_a;
    public ServerPlayerEntity field_73090_b;
    private int ticks;
    private BlockPos diggingPos;
    private int diggingStart;

    public PlayerInteractionManager(ServerWorld world, ServerPlayerEntity player) {
        this.field_73092_a = world;
        this.field_73090_b = player;
    }

    public void func_73075_a() {
        ticks++;
    }

    public ActionResultType func_219441_a(PlayerEntity player, World world, ItemStack stack, Hand hand, BlockRayTraceResult hit) {
        ItemUseContext context = new ItemUseContext(player, hand, hit);
        if (!stack.func_190926_b()) {
            ActionResultType first = stack.onItemUseFirst(context);
            if (first != ActionResultType.PASS)
                return first;
        }
        // Sneaking with anything in hand always skips the block here; vanilla lets items that
        // bypass sneaking through, and also skips item use while the item is on cooldown.
        boolean holding = !player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b();
        if (!(player.func_225608_bj_() && holding)) {
            ActionResultType result = world.func_180495_p(hit.func_216350_a()).func_227031_a_(world, player, hand, hit);
            if (result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME)
                return result;
        }
        return stack.func_190926_b() ? ActionResultType.PASS : stack.func_196084_a(context);
    }

    public ActionResultType func_187250_a(PlayerEntity player, World world, ItemStack stack, Hand hand) {
        if (player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
            return ActionResultType.PASS;
        int count = stack.func_190916_E();
        ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
        if (result.func_188398_b() != stack || result.func_188398_b().func_190916_E() != count)
            player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }

    public void func_225416_a(BlockPos pos, CPlayerDiggingPacket.Action action, Direction face, int maxBuildHeight) {
        if (action == CPlayerDiggingPacket.Action.START_DESTROY_BLOCK) {
            // As vanilla, a START on air still records the digging position and start tick.
            if (!field_73092_a.func_180495_p(pos).isAir(field_73092_a, pos) && (field_73090_b.func_184812_l_() || hardness(pos) >= 1)) {
                func_180237_b(pos);
                return;
            }
            diggingPos = pos;
            diggingStart = ticks;
        } else if (action == CPlayerDiggingPacket.Action.STOP_DESTROY_BLOCK && pos.equals(diggingPos)) {
            // A break leaves the position recorded, so later STOPs keep digging what is put there.
            if (hardness(pos) * (ticks - diggingStart + 1) >= 0.7f)
                func_180237_b(pos);
        } else if (action == CPlayerDiggingPacket.Action.ABORT_DESTROY_BLOCK)
            diggingPos = null;
    }

    private float hardness(BlockPos pos) {
        BlockState state = field_73092_a.func_180495_p(pos);
        float hardness = state.func_185887_b(field_73092_a, pos);
        if (hardness < 0)
            return 0;
        if (hardness == 0)
            return 1;
        ItemStack held = field_73090_b.func_184614_ca();
        // Harvestability ignores harvest level and the material's tool rule, and the speed has no
        // efficiency, haste, fatigue or underwater terms, unlike vanilla with Forge.
        boolean canHarvest = state.func_177230_c().getHarvestTool(state) == null || held.getToolTypes().contains(state.func_177230_c().getHarvestTool(state));
        // As vanilla's getDigSpeed: the speed comes from the inventory's selected stack (not an
        // overridden held item) and drops to a fifth off the ground.
        float speed = field_73090_b.field_71071_by.func_70448_g().func_150997_a(state) / (field_73090_b.field_70122_E ? 1 : 5);
        return speed / hardness / (canHarvest ? 30 : 100);
    }

    public boolean func_180237_b(BlockPos pos) {
        BlockState state = field_73092_a.func_180495_p(pos);
        if (state.isAir(field_73092_a, pos) || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_73092_a, pos, state, field_73090_b)))
            return false;
        TileEntity tileEntity = field_73092_a.func_175625_s(pos);
        // A block that a BreakEvent listener already removed gives no second drop.
        boolean removed = field_73092_a.func_217377_a(pos, false);
        if (!field_73090_b.func_184812_l_()) {
            ItemStack held = field_73090_b.func_184614_ca();
            ItemStack tool = held.func_77946_l();
            held.func_179548_a(field_73092_a, state, pos, field_73090_b);
            // Drops follow the removal here rather than whether the player can harvest the block,
            // and experience is recomputed, so a BreakEvent listener's changed amount is ignored;
            // vanilla with Forge checks both.
            if (removed) {
                state.func_177230_c().func_180657_a(field_73092_a, field_73090_b, pos, state, tileEntity, tool);
                state.func_177230_c().func_180637_b(field_73092_a, pos, state.func_177230_c().getExpDrop(state, field_73092_a, pos,
                    EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool), EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool)));
            }
        }
        return true;
    }
}
