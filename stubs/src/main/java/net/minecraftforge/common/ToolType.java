// Stand-in for Forge's ToolType (1.15.2), so the mod runs here; compared by identity.
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType AXE = new ToolType();
    public static final ToolType PICKAXE = new ToolType();
    public static final ToolType SHOVEL = new ToolType();

    private ToolType() {
    }
}
