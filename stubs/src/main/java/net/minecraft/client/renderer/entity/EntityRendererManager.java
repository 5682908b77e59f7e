// Stand-in for Minecraft 1.15.2's EntityRendererManager, so the mod runs here.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
