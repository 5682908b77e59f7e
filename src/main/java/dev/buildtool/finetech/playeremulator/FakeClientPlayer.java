/*
 * A client-side player built on a fresh serverbound network manager, a null second argument and
 * PlayerEmulatorEntity's shared game profile. Several inherited methods are overridden with empty
 * bodies or fixed values, so their superclass behaviour does not run.
 */
package dev.buildtool.finetech.playeremulator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.util.ClientRecipeBook;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Pose;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.util.math.AxisAlignedBB;

public class FakeClientPlayer extends ClientPlayerEntity {
    /**
     * One shared zero-size box at the origin, returned by func_174813_aQ instead of a computed
     * box.
     */
    public static final AxisAlignedBB ZEROBB = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    public FakeClientPlayer(ClientWorld clientWorldIn) {
        super(Minecraft.func_71410_x(), clientWorldIn, new ClientPlayNetHandler(Minecraft.func_71410_x(), null, new NetworkManager(PacketDirection.SERVERBOUND), PlayerEmulatorEntity.gameProfile), new StatisticsManager(), new ClientRecipeBook(clientWorldIn.func_199532_z()));
    }

    @Override
    public void func_70071_h_() {
    }

    @Override
    public void func_70636_d() {
    }

    @Override
    public AxisAlignedBB func_174813_aQ() {
        return ZEROBB;
    }

    @Override
    public float func_213307_e(Pose poseIn) {
        // The pose is ignored, so each pose yields 0.5, the same offset that func_226280_cw_ adds.
        return 0.5f;
    }

    @Override
    public double func_226280_cw_() {
        return func_226278_cu_() + 0.5;
    }

    protected void func_145775_I() {

    }
}
