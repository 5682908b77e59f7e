// Stand-in for Minecraft 1.15.2's MerchantOffer, so the mod runs here.
package net.minecraft.item;

public class MerchantOffer {
    private final ItemStack buying;
    private final ItemStack selling;

    public MerchantOffer(ItemStack buying, ItemStack selling, int maxUses, int experience, float priceMultiplier) {
        this.buying = buying;
        this.selling = selling;
    }

    public ItemStack func_222218_a() {
        return buying;
    }

    public ItemStack func_222200_d() {
        return selling;
    }
}
