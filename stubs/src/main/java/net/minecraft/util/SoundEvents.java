// Stand-in for Minecraft 1.15.2's SoundEvents, so the mod runs here.
package net.minecraft.util;

public class SoundEvents {
    /**
     * Each constant is a fresh SoundEvent that is never registered, whereas the vanilla constants
     * are looked up from the sound event registry.
     */
    public static final SoundEvent field_187548_af = new SoundEvent(new ResourceLocation("entity.item.pickup"));
    public static final SoundEvent field_187614_cJ = new SoundEvent(new ResourceLocation("block.chest.open"));
    public static final SoundEvent field_187616_bj = new SoundEvent(new ResourceLocation("item.flintandsteel.use"));
    public static final SoundEvent field_187713_n = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
    public static final SoundEvent field_187718_dS = new SoundEvent(new ResourceLocation("entity.player.attack.crit"));
    public static final SoundEvent field_187721_dT = new SoundEvent(new ResourceLocation("entity.player.attack.knockback"));
    public static final SoundEvent field_187724_dU = new SoundEvent(new ResourceLocation("entity.player.attack.nodamage"));
    public static final SoundEvent field_187727_dV = new SoundEvent(new ResourceLocation("entity.player.attack.strong"));
    public static final SoundEvent field_187730_dW = new SoundEvent(new ResourceLocation("entity.player.attack.sweep"));
    public static final SoundEvent field_187733_dX = new SoundEvent(new ResourceLocation("entity.player.attack.weak"));
    public static final SoundEvent field_187737_v = new SoundEvent(new ResourceLocation("entity.arrow.shoot"));
    public static final SoundEvent field_187827_fP = new SoundEvent(new ResourceLocation("entity.splash_potion.throw"));
    public static final SoundEvent field_187866_fi = new SoundEvent(new ResourceLocation("entity.skeleton.shoot"));
    public static final SoundEvent field_203255_y = new SoundEvent(new ResourceLocation("item.armor.equip_leather"));
}
