// Stand-in for Minecraft 1.15.2's VillagerEntity, so the mod runs here.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.villager.VillagerData;
import net.minecraft.world.World;

public class VillagerEntity extends AbstractVillagerEntity {
    private VillagerData data = new VillagerData(1);

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) {
        super(type, world);
    }

    public VillagerData func_213700_eh() {
        return data;
    }

    /**
     * This only stores the data; Minecraft also clears the offers when the profession changes.
     */
    public void func_213753_a(VillagerData data) {
        this.data = data;
    }
}
