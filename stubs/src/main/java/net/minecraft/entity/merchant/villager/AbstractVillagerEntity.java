// Stand-in for Minecraft 1.15.2's AbstractVillagerEntity (opening a trade keeps its customer and level), so the mod runs here.
package net.minecraft.entity.merchant.villager;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.MerchantOffers;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class AbstractVillagerEntity extends MobEntity {
    private final MerchantOffers offers = new MerchantOffers();
    private PlayerEntity customer;
    public PlayerEntity tradingWith;
    public int tradingLevel;

    protected AbstractVillagerEntity(EntityType<? extends AbstractVillagerEntity> type, World world) {
        super(type, world);
    }

    public MerchantOffers func_213706_dY() {
        return offers;
    }

    public void func_70932_a_(@Nullable PlayerEntity player) {
        customer = player;
    }

    @Nullable
    public PlayerEntity func_70931_l_() {
        return customer;
    }

    /**
     * This opens no trade screen and sets no customer, unlike Minecraft; it only records the
     * player and level.
     */
    public void func_213707_a(PlayerEntity player, ITextComponent name, int level) {
        tradingWith = player;
        tradingLevel = level;
    }
}
