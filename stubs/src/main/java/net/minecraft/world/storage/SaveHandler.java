// Stand-in for Minecraft 1.15.2's SaveHandler, so the mod runs here.
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler {
    public File func_75765_b() {
        return new File(".");
    }
}
