// Stand-in for Minecraft 1.15.2's SEntityVelocityPacket, so the mod runs here.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SEntityVelocityPacket implements IPacket<Object> {
    public SEntityVelocityPacket(Entity entity) {
    }
}
