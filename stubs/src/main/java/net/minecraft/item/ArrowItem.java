// Stand-in for Minecraft 1.15.2's ArrowItem (arrows, spectral and tipped arrows), so the mod runs here.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter) {
        return this == Items.field_185166_h ? new SpectralArrowEntity(world, shooter) : new ArrowEntity(world, shooter);
    }
}
