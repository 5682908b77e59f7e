/*
 * Holds client-side handlers for the launcher and the scanner. On key input, when the main-hand
 * item is the launcher, one handler either asks the server to open the launcher screen, or writes
 * the chosen ammo item's registry name into the stack's tag under "Ammo", tells the player and
 * sends the whole tag to the server for the main hand. During overlay rendering, when the scanner
 * is held, the other handler reads tracked targets from its tag and draws green distance text.
 * Those targets are a mob entity id, an item entity id, a packed structure location and a packed
 * block position. Every readout is drawn at the same centred spot.
 */
package dev.buildtool.finetech.events;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.Hotkeys;
import dev.buildtool.finetech.packets.OpenLauncherScreen;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Methods;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.packets.SendItemNBT;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent keyInputEvent) {
        // The client player is null while no world is loaded, so key presses then do nothing.
        Minecraft instance = Minecraft.func_71410_x();
        ClientPlayerEntity playerEntity = instance.field_71439_g;
        if (playerEntity != null) {
            ItemStack mainstackk = playerEntity.func_184614_ca();
            Item mainstackkItem = mainstackk.func_77973_b();
            // The open-launcher key wins: the ammo keys are only checked when it was not pressed
            // in this event.
            if (Hotkeys.OPEN_LAUNCHER.func_151468_f()) {
                if (mainstackkItem == FineItems.launcher) {
                    FT.CHANNEL.sendToServer(new OpenLauncherScreen());
                }
            } else {
                if (mainstackkItem == FineItems.launcher) {
                    boolean sendNbt = false;
                    // Gets the stack's tag or creates one, so nbt is usable even on a launcher
                    // that has never stored anything.
                    CompoundNBT nbt = mainstackk.func_196082_o();
                    // Only the first pressed ammo key in this order applies, because each branch
                    // is an else-if.
                    if (Hotkeys.SET_ARROWS.func_151468_f()) {
                        // The ammo is stored as a registry-name string, the form EventHandlers
                        // later resolves through ForgeRegistries.ITEMS.
                        nbt.func_74778_a("Ammo", Items.field_151032_g.getRegistryName().toString());
                        playerEntity.func_145747_a(new TranslationTextComponent("switched.arrows"));
                        sendNbt = true;
                    } else if (Hotkeys.SET_POTIONS.func_151468_f()) {
                        nbt.func_74778_a("Ammo", Items.field_185155_bH.getRegistryName().toString());
                        playerEntity.func_145747_a(new TranslationTextComponent("switched.potions"));
                        sendNbt = true;
                    } else if (Hotkeys.SET_TNT.func_151468_f()) {
                        nbt.func_74778_a("Ammo", Items.field_221649_bM.getRegistryName().toString());
                        playerEntity.func_145747_a(new TranslationTextComponent("switched.tnt"));
                        sendNbt = true;
                    } else if (Hotkeys.SET_TIPPED_ARROWS.func_151468_f()) {
                        nbt.func_74778_a("Ammo", Items.field_185167_i.getRegistryName().toString());
                        playerEntity.func_145747_a(new TranslationTextComponent("switched.tipped.arrows"));
                        sendNbt = true;
                    } else if (Hotkeys.SET_SPECTRAL_ARROWS.func_151468_f()) {
                        nbt.func_74778_a("Ammo", Items.field_185166_h.getRegistryName().toString());
                        playerEntity.func_145747_a(new TranslationTextComponent("switched.spectral.arrows"));
                        sendNbt = true;
                    }
                    // Nothing is sent unless an ammo key changed the tag. The packet carries the
                    // full tag with the main hand, so the server's copy of the held launcher
                    // matches the local edit.
                    if (sendNbt) {
                        Satako.CHANNEL.sendToServer(new SendItemNBT(nbt, Hand.MAIN_HAND));
                    }
                }
            }
        }

    }

    @SubscribeEvent
    public void onHUD(RenderGameOverlayEvent gameOverlayEvent) {
        // The event fires for several overlay elements, so drawing only in the CROSSHAIRS pass
        // keeps the text from being drawn more than once per frame.
        final RenderGameOverlayEvent.ElementType elementType = gameOverlayEvent.getType();
        final Minecraft instance = Minecraft.func_71410_x();
        final PlayerEntity player = instance.field_71439_g;
        final MainWindow mainWindow = instance.func_228018_at_();

        // Vertical offset in scaled pixels from the bottom edge; with a scaled height of 240 the
        // text sits at y = 150.
        final int dy = 90;

        final World world = player.field_70170_p;


        if (elementType == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            // Scaled sizes follow the GUI scale, so width / 2 centres the text whatever the window
            // size.
            int scaledWidth = mainWindow.func_198107_o();
            int scaledHeight = mainWindow.func_198087_p();
            // A null result means the scanner is not held, and every readout is skipped.
            ItemStack itemStack = Functions.getHeldItem(player, FineItems.scanner);

            if (itemStack != null) {
                CompoundNBT compoundNBT = itemStack.func_196082_o();
                // A missing key reads as 0, so only positive ids count as a tracked mob.
                int id = compoundNBT.func_74762_e("Mob_id");
                if (id > 0) {
                    // The lookup searches the client world; if the entity is not loaded there,
                    // nothing is drawn for it.
                    Entity entity = world.func_73045_a(id);
                    if (entity != null) {
                        // The distance is cut to an int, so 12.8 blocks shows as 12.
                        Methods.drawCenteredStringWithShadow(entity.func_145748_c_().func_150261_e() + ": " + (int) player.func_70032_d(entity) + " blocks away", scaledWidth / 2, scaledHeight - dy, Constants.GREEN);
                    }
                }
                // Same as the mob readout, but for a tracked item entity under its own key.
                int itemid = compoundNBT.func_74762_e("Item_id");
                if (itemid > 0) {
                    Entity entity = world.func_73045_a(itemid);
                    if (entity != null) {
                        Methods.drawCenteredStringWithShadow(entity.func_145748_c_().func_150261_e() + ": " + (int) player.func_70032_d(entity) + " blocks away", scaledWidth / 2, scaledHeight - dy, Constants.GREEN);
                    }
                }

                // A missing key reads as 0, which is taken as "no structure"; otherwise the long
                // is unpacked into a BlockPos.
                long position = compoundNBT.func_74763_f("Structure_location");
                if (position != 0) {
                    String structure = compoundNBT.func_74779_i("Structure");
                    BlockPos blockPos = BlockPos.func_218283_e(position);
                    // The distance uses the stored x and z with a fixed y of 64. For a player at
                    // (0, 64, 0) and a structure at x 30, z 40, it shows sqrt(900 + 1600) = 50.
                    Methods.drawCenteredStringWithShadow(
                            structure + " is approximately " + (int) Math.sqrt(player.func_70092_e(blockPos.func_177958_n(), 64, blockPos.func_177952_p())) +
                            " blocks away (" + blockPos.func_177958_n() + " " + blockPos.func_177952_p() + ")",
                            scaledWidth / 2, scaledHeight - dy, Constants.GREEN);
                }

                // Unlike the structure readout, this distance uses the block's full x, y and z.
                long blockposition = compoundNBT.func_74763_f("Block_position");
                if (blockposition != 0) {
                    BlockPos pos = BlockPos.func_218283_e(blockposition);
                    String blockName = compoundNBT.func_74779_i("Block_name");
                    // A missing name reads as an empty string, and then nothing is drawn even if a
                    // position is set.
                    if (!blockName.isEmpty()) {
                        Methods.drawCenteredStringWithShadow(
                                blockName + " " + (int) Math.sqrt(player.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) + " blocks away",
                                scaledWidth / 2, scaledHeight - dy,
                                Constants.GREEN);
                    }
                }

            }
        }


    }
}
