// Stand-in for Minecraft 1.15.2's MerchantOffers, so the mod runs here.
package net.minecraft.item;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
