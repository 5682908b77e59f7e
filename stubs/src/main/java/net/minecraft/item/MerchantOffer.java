// Stand-in for Minecraft 1.15.2's MerchantOffer, so the mod runs here.
package net.minecraft.item;

public class MerchantOffer {
    public MerchantOffer(ItemStack buying, ItemStack selling, int maxUses, int experience, float priceMultiplier) {
    }
}
