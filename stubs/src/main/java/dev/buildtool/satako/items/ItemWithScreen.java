// Replacement for the satako library's ItemWithScreen, written from this project's calls: using
// the item on the client opens its screen.
package dev.buildtool.satako.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class ItemWithScreen extends Item {
    public ItemWithScreen(Item.Properties properties) {
        super(properties);
    }

    protected abstract void openScreen(World world, PlayerEntity player);

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (world.field_72995_K)
            openScreen(world, player);
        return ActionResult.func_226248_a_(player.func_184586_b(hand));
    }
}
