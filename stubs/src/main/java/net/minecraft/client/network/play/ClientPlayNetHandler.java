// Stand-in for Minecraft 1.15.2's ClientPlayNetHandler, so the mod runs here.
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.network.NetworkManager;

/**
 * Handles no packets, unlike the game's handler, and the previous screen is dropped.
 */
public class ClientPlayNetHandler {
    private final Minecraft minecraft;
    private final NetworkManager netManager;
    private final GameProfile profile;

    public ClientPlayNetHandler(Minecraft minecraft, Screen previousScreen, NetworkManager netManager, GameProfile profile) {
        this.minecraft = minecraft;
        this.netManager = netManager;
        this.profile = profile;
    }
}
