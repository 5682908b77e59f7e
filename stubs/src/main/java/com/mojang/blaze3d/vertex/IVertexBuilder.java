// Stand-in for Minecraft 1.15.2's IVertexBuilder, so the mod runs here: nothing is drawn into it.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
