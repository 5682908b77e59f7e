// Stand-in for Minecraft 1.15.2's PlayerAdvancements, so the mod runs here.
package net.minecraft.advancements;

public class PlayerAdvancements {
    public void func_192745_a() {
    }
}
