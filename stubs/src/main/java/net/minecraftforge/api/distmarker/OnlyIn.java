// Stand-in for Forge's OnlyIn (1.15.2), so the mod runs here; nothing is stripped.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
