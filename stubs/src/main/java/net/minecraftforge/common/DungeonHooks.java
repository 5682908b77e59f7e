// Stand-in for Forge's DungeonHooks (1.15.2), so the mod compiles here; no dungeons are made.
package net.minecraftforge.common;

import net.minecraft.entity.EntityType;

public class DungeonHooks {
    public static void addDungeonMob(EntityType<?> type, int rarity) {
    }
}
