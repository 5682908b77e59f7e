// Stand-in for Minecraft 1.15.2's EntityType (with the vanilla types this project and its tests use), so the mod runs here.
package net.minecraft.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.SpectralArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Registers a few vanilla types with Forge under the minecraft namespace when the class loads,
 * each with a size and a factory; saved data finds its type through the id tag.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<ArrowEntity> field_200790_d = register("arrow", ArrowEntity::new, 0.5f, 0.5f);
    public static final EntityType<SpectralArrowEntity> field_200740_af = register("spectral_arrow", SpectralArrowEntity::new, 0.5f, 0.5f);
    public static final EntityType<PotionEntity> field_200754_as = register("potion", PotionEntity::new, 0.25f, 0.25f);
    public static final EntityType<TNTEntity> field_200715_aa = register("tnt", TNTEntity::new, 0.98f, 0.98f);
    public static final EntityType<ItemEntity> field_200765_E = register("item", ItemEntity::new, 0.25f, 0.25f);
    public static final EntityType<ExperienceOrbEntity> field_200752_aq = register("experience_orb", ExperienceOrbEntity::new, 0.5f, 0.5f);
    public static final EntityType<ArmorStandEntity> field_200784_a = register("armor_stand", ArmorStandEntity::new, 0.5f, 1.975f);
    public static final EntityType<CowEntity> field_200796_j = register("cow", CowEntity::new, 0.9f, 1.4f);
    public static final EntityType<HorseEntity> field_200762_B = register("horse", HorseEntity::new, 1.3964844f, 1.6f);
    public static final EntityType<SheepEntity> field_200737_ac = register("sheep", SheepEntity::new, 0.9f, 1.3f);
    public static final EntityType<ZombieEntity> field_200725_aD = register("zombie", ZombieEntity::new, 0.6f, 1.95f);
    /**
     * The enderman type builds ZombieEntity instances here, unlike Minecraft, which builds an
     * EndermanEntity.
     */
    public static final EntityType<ZombieEntity> field_200803_q = register("enderman", ZombieEntity::new, 0.6f, 2.9f);
    public static final EntityType<VillagerEntity> field_200756_av = register("villager", VillagerEntity::new, 0.6f, 1.95f);
    public static final EntityType<WanderingTraderEntity> field_220351_aV = register("wandering_trader", WanderingTraderEntity::new, 0.6f, 1.95f);
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", null, 0.6f, 1.8f);

    private final IFactory<T> factory;
    final EntitySize size;
    final boolean immuneToFire;

    /**
     * Keeps only the factory, size and fire immunity, and drops the classification and spawn
     * flags.
     */
    public EntityType(IFactory<T> factory, EntityClassification classification, boolean serializable, boolean summonable, boolean immuneToFire, boolean canSpawnFarFromPlayer, EntitySize size) {
        this.factory = factory;
        this.immuneToFire = immuneToFire;
        this.size = size;
    }

    private static <T extends Entity> EntityType<T> register(String id, IFactory<T> factory, float width, float height) {
        // Every type here is MISC and not fire immune, unlike Minecraft, where cows are CREATURE
        // and zombies MONSTER.
        EntityType<T> type = new EntityType<>(factory, EntityClassification.MISC, true, true, false, false, EntitySize.func_220311_c(width, height));
        type.setRegistryName("minecraft", id);
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    @Nullable
    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    public static Optional<EntityType<?>> func_220347_a(CompoundNBT compound) {
        return Optional.ofNullable(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(compound.func_74779_i("id"))));
    }

    public static Optional<Entity> func_220330_a(CompoundNBT compound, World world) {
        return func_220347_a(compound).map(type -> {
            Entity entity = type.func_200721_a(world);
            entity.func_70020_e(compound);
            return entity;
        });
    }

    public String func_210760_d() {
        return "entity." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public ITextComponent func_212546_e() {
        return new TranslationTextComponent(func_210760_d());
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
