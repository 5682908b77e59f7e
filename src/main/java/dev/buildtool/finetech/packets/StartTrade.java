/*
 * Holds a single villager entity id, set in the constructor.
 */
package dev.buildtool.finetech.packets;

public class StartTrade {
    public int villagerId;

    public StartTrade(int villagerEntityId) {
        this.villagerId = villagerEntityId;
    }
}
