// Stand-in for Minecraft 1.15.2's ClientPlayerEntity (it shows a server player: same id, inventory and abilities, position copied; sounds it plays are kept), so the mod runs here.
package net.minecraft.client.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.util.ClientRecipeBook;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.util.SoundEvent;

/**
 * Sounds are only listed, not played, and the first constructor gives a null profile where the
 * game takes it from the connection.
 */
public class ClientPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity mirrored;
    public final List<SoundEvent> sounds = new ArrayList<>();

    public ClientPlayerEntity(Minecraft minecraft, ClientWorld world, ClientPlayNetHandler connection, StatisticsManager stats, ClientRecipeBook recipeBook) {
        super(world, null);
    }

    public ClientPlayerEntity(Minecraft minecraft, ClientWorld world, ServerPlayerEntity mirrored) {
        super(world, mirrored.func_146103_bH());
        this.mirrored = mirrored;
        field_71071_by = mirrored.field_71071_by;
        field_71075_bZ = mirrored.field_71075_bZ;
        func_145769_d(mirrored.func_145782_y());
        func_82149_j(mirrored);
    }

    @Override
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
