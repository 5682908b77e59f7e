// Stand-in for Minecraft 1.15.2's DamageSource, so the mod runs here.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null);
    public static final DamageSource field_76372_a = new DamageSource("inFire", null);
    public static final DamageSource field_76377_j = new DamageSource("generic", null);

    public final String field_76373_n;
    private final Entity source;

    public DamageSource(String type, Entity source) {
        this.field_76373_n = type;
        this.source = source;
    }

    public static DamageSource func_76365_a(Entity player) {
        return new DamageSource("player", player);
    }

    public Entity func_76346_g() {
        return source;
    }
}
