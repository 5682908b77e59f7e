/*
 * Provides the client screen for the bag menu, adding one toggle that controls the bag's
 * COLLECT_ITEMS flag. The constructor records which hand holds the bag and that stack. init seeds
 * the switch from the stack's compound. removed writes the final state back into that compound and
 * sends it with the hand to the server.
 */
package dev.buildtool.finetech.finebag;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.SwitchButton;
import dev.buildtool.satako.packets.SendItemNBT;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;

public class GuiBag extends ContainerScreen2<ContainerBag> {
    private ItemStack bag;
    private Hand hand;

    public GuiBag(ContainerBag container, PlayerInventory playerInventory, ITextComponent title, boolean drawBorders) {
        super(container, playerInventory, title, drawBorders);
        // The hand is kept so the server-side packet can find the same stack when the screen
        // closes.
        hand = Functions.getHandHoldingItem(playerInventory.field_70458_d, FineItems.fineBag);
        bag = playerInventory.field_70458_d.func_184586_b(hand);
    }

    private SwitchButton collectSwitch;

    @Override
    public void init() {
        super.init();
        String whenFalse = Tools.translated("do.not.collect.items");
        // The button is centred on the width of the "do not collect" label. Its initial state is
        // read from the bag's compound, and each click only flips the state locally.
        collectSwitch = new SwitchButton(
                centerX - font.func_78256_a(whenFalse) / 2,
                10,
                Tools.translated("collect.matching.items"), whenFalse,
                bag.func_77978_p().func_74767_n(FineBag.COLLECT_ITEMS),
                button -> collectSwitch.state = !collectSwitch.state
        );
        addButton(collectSwitch);
    }

    @Override
    public void removed() {
        // The flag is persisted only here, once on close, not on each click. The client copy of
        // the tag is changed in place before it is sent.
        CompoundNBT tag = bag.func_77978_p();
        tag.func_74757_a(FineBag.COLLECT_ITEMS, collectSwitch.state);
        Satako.CHANNEL.sendToServer(new SendItemNBT(tag, hand));
        super.removed();
    }
}
