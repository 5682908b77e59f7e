// Replacement for the satako library's Methods, written from this project's calls.
package dev.buildtool.satako;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Methods {
    // Tells the world's listeners the block at pos changed, so clients get its new data.
    public static void sendBlockUpdate(ServerWorld world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        world.func_184138_a(pos, state, state, 3);
    }

    // Opens the screen on the client side only.
    public static void openClientGui(World world, Screen screen) {
        if (world.field_72995_K)
            Minecraft.func_71410_x().func_147108_a(screen);
    }

    public static void drawString(String text, int x, int y, IntegerColor color) {
        font().func_211126_b(text, x, y, color.getIntColor());
    }

    public static void drawCenteredString(String text, int x, int y, IntegerColor color) {
        FontRenderer font = font();
        font.func_211126_b(text, x - font.func_78256_a(text) / 2, y, color.getIntColor());
    }

    public static void drawCenteredStringWithShadow(String text, int x, int y, IntegerColor color) {
        FontRenderer font = font();
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color.getIntColor());
    }

    private static FontRenderer font() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
