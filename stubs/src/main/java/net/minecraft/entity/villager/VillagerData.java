// Stand-in for Minecraft 1.15.2's VillagerData (level only), so the mod runs here.
package net.minecraft.entity.villager;

public class VillagerData {
    private final int level;

    public VillagerData(int level) {
        this.level = level;
    }

    public int func_221132_c() {
        return level;
    }
}
