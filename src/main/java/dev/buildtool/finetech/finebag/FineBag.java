/*
 * Defines the fine bag item. On use it opens a ContainerBag menu on the server side only. It shows
 * one of two tooltip lines, chosen by a COLLECT_ITEMS boolean stored in the stack's compound,
 * which GuiBag reads and writes.
 */
package dev.buildtool.finetech.finebag;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class FineBag extends Item {
    public FineBag(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // Only the server player opens the menu; NetworkHooks then opens the matching screen on
        // the client. On both sides the held stack is returned through func_226248_a_.
        if (playerIn instanceof ServerPlayerEntity) {
            NetworkHooks.openGui((ServerPlayerEntity) playerIn, new ContainerProvider());
        }
        return ActionResult.func_226248_a_(playerIn.func_184586_b(handIn));
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs func_196082_o on the stack every time this hook fires and ignores the world,
        // entity, slot and selection arguments.
        stack.func_196082_o();
    }

    /**
     * A non-static inner class, so the menu title comes from the enclosing FineBag instance via
     * FineBag.this.
     */
    class ContainerProvider implements INamedContainerProvider {
        @Override
        public ITextComponent func_145748_c_() {
            return FineBag.this.func_200296_o();
        }

        @Nullable
        @Override
        public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
            // Uses the three-argument ContainerBag constructor, which finds the bag from the
            // player's hands rather than from a buffer.
            return new ContainerBag(windowId, playerInventory, player);
        }
    }

    /**
     * The compound key shared with GuiBag, which writes the switch state under it when the screen
     * closes.
     */
    public static final String COLLECT_ITEMS = "Collect items";

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // With no compound on the stack, neither extra tooltip line is added.
        if (stack.func_77942_o()) {
            boolean collect = stack.func_77978_p().func_74767_n(COLLECT_ITEMS);
            if (collect) tooltip.add(new TranslationTextComponent("ft.collect.matching.items"));
            else tooltip.add(new TranslationTextComponent("ft.do.not.collect.items"));
        }
    }
}
