// Stand-in for Minecraft 1.15.2's WanderingTraderEntity, so the mod runs here.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WanderingTraderEntity extends AbstractVillagerEntity {
    public WanderingTraderEntity(EntityType<? extends WanderingTraderEntity> type, World world) {
        super(type, world);
    }
}
