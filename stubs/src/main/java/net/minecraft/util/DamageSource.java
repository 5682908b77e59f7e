// Stand-in for Minecraft 1.15.2's DamageSource, so the mod runs here.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource();
    public static final DamageSource field_76377_j = new DamageSource();

    public static DamageSource func_76365_a(Entity player) {
        return new DamageSource();
    }
}
