// Stand-in for Minecraft 1.15.2's Minecraft (the client), so the mod runs here.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.gui.ForgeIngameGui;

/**
 * Unlike the game's client, it is built from one server player, becomes the static instance at
 * once, and has a fixed scaled window of 427 by 240.
 */
public class Minecraft {
    private static Minecraft instance;

    public final FontRenderer field_71466_p = new FontRenderer();
    public final KeyboardListener field_195559_v = new KeyboardListener(this);
    public final ForgeIngameGui field_71456_v = new ForgeIngameGui(this);
    private final MainWindow window = new MainWindow(427, 240);
    public ClientWorld field_71441_e;
    public ClientPlayerEntity field_71439_g;
    @Nullable
    public Screen field_71462_r;

    // Sets up the client that shows this server player and its world, and makes it the instance.
    public Minecraft(ServerPlayerEntity player) {
        instance = this;
        field_71441_e = new ClientWorld((ServerWorld) player.field_70170_p);
        field_71439_g = new ClientPlayerEntity(this, field_71441_e, player);
    }

    @Nullable
    public static Minecraft func_71410_x() {
        return instance;
    }

    // null takes the client down again.
    public static void setInstance(@Nullable Minecraft minecraft) {
        instance = minecraft;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public void func_147108_a(@Nullable Screen screen) {
        Screen old = field_71462_r;
        field_71462_r = screen;
        if (old != null)
            old.removed();
        if (screen != null && field_71462_r == screen)
            screen.init(this, window.func_198107_o(), window.func_198087_p());
    }
}
