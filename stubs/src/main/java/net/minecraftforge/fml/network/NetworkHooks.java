// Stand-in for Forge's NetworkHooks (1.15.2), so the mod runs here: the server menu is opened, and
// when a client shows that player its menu and screen are opened at once.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;

public class NetworkHooks {
    private static int windowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier) {
        openGui(player, containerSupplier, buffer -> {
        });
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        if (player.field_70170_p.field_72995_K)
            return;
        if (player.field_71070_bA != null && player.field_71070_bA != player.field_71069_bz)
            player.field_71070_bA.func_75134_a(player);
        // Forge uses the player's own next window id. Here one counter, shared by all players,
        // cycles from 1 to 100.
        windowId = windowId % 100 + 1;
        PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        Container menu = containerSupplier.createMenu(windowId, player.field_71071_by, player);
        if (menu == null)
            return;
        // Forge also adds the player as a listener and posts PlayerContainerEvent.Open. This stub
        // does neither.
        player.field_71070_bA = menu;

        Minecraft minecraft = Minecraft.func_71410_x();
        ClientPlayerEntity clientPlayer = minecraft == null ? null : minecraft.field_71439_g;
        if (clientPlayer != null && clientPlayer.mirrored == player) {
            ContainerType<?> type = menu.func_216957_a();
            Container clientMenu = type.create(windowId, clientPlayer.field_71071_by, extraData);
            clientPlayer.field_71070_bA = clientMenu;
            ScreenManager.openScreen(type, clientMenu, containerSupplier.func_145748_c_());
        }
    }
}
