// Replacement for the satako library's SendItemNBT, written from this project's calls: the tag for
// the stack in a hand, sent either way (see Satako for what each side does with it).
package dev.buildtool.satako.packets;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;

public class SendItemNBT {
    public final CompoundNBT tag;
    public final Hand hand;

    public SendItemNBT(CompoundNBT tag, Hand hand) {
        this.tag = tag;
        this.hand = hand;
    }
}
