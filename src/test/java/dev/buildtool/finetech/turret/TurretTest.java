/*
 * Exercises the Turret entity. Placed by its spawn egg item, it takes a weapon and ammunition in
 * two item handlers, targets a nearby zombie and shoots within twelve ticks. spawn builds a turret
 * with a zombie close by, and armed adds a weapon and an ammo stack and ticks the world, so each
 * test only checks the outcome. Further checks cover the menu and slot rules, the projectile each
 * weapon yields, the drops after dismantling, and the renderer leaving its matrix stack as
 * func_227867_d_ reports. They also cover a save and load round trip that keeps both inventories
 * while some moves and damage are refused.
 */
package dev.buildtool.finetech.turret;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.buildtool.finetech.Entities;
import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.TestHost;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import org.junit.jupiter.api.Test;

/** The turret, from its spawn egg to shooting, dismantling, saving and rendering. */
class TurretTest {
    /**
     * Search box 80 blocks wide around the origin and 128 tall, enough for the turret, zombie,
     * projectiles and drops of every test.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-40, 0, -40, 40, 128, 40);

    private static <T extends Entity> List<T> all(ServerWorld world, Class<T> type) {
        // Lists entities of the given class in AREA. Each test uses a fresh world, so only its own
        // entities are found.
        return world.func_217357_a(type, AREA);
    }

    /** A turret made by the spawn egg at (0.5, 64, 0.5) and a zombie 6 blocks away. */
    private static Turret spawn(ServerWorld world, ServerPlayerEntity player) {
        // The block under (0, 64, 0) gives the spawn egg a top face to use, and the turret appears
        // on the block above.
        world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(FineItems.turretSpawner));
        TestHost.useOn(player, new BlockPos(0, 63, 0), Direction.UP);
        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70107_b(6.5, 64, 0.5);
        world.func_217376_c(zombie);
        // Takes the first turret found, since the fresh world holds only the one the egg made.
        return all(world, Turret.class).get(0);
    }

    private static Turret armed(ServerWorld world, Item weapon, ItemStack ammo) {
        Turret turret = spawn(world, TestHost.player(world, ItemStack.field_190927_a));
        // Both inserts use simulate false so the stacks are really stored. Ammo is found in slots
        // 3, 5 and 26 across these tests.
        turret.weapon.insertItem(0, new ItemStack(weapon), false);
        turret.inventory.insertItem(3, ammo, false);
        // Twelve ticks let the turret pick its target and fire in the tests that expect a shot.
        TestHost.tick(world, 12);
        return turret;
    }

    @Test
    void spawnOpenShootDismantleAndRender() {
        ServerWorld world = TestHost.world();
        ServerPlayerEntity player = TestHost.player(world, ItemStack.field_190927_a);
        Turret turret = spawn(world, player);
        // The spawn egg is used up, leaving the main hand empty.
        assertTrue(player.func_184614_ca().func_190926_b());
        assertEquals(new BlockPos(0, 64, 0), turret.func_180425_c());

        Minecraft mc = TestHost.client(player);
        // A plain use on the turret opens its menu and, on the client, the turret screen.
        player.func_190775_a(turret, Hand.MAIN_HAND);
        TurretContainer menu = (TurretContainer) player.field_71070_bA;
        assertInstanceOf(TurretScreen.class, mc.field_71462_r);
        // Slots in order: 1 weapon slot, 27 inventory slots, then the player's 36.
        assertEquals(1 + 27 + 36, menu.field_75151_b.size());
        // Slot 0 accepts field_151031_f and refuses field_151032_g, the item later used as ammo.
        assertTrue(menu.func_75139_a(0).func_75214_a(new ItemStack(Items.field_151031_f)));
        assertFalse(menu.func_75139_a(0).func_75214_a(new ItemStack(Items.field_151032_g)));

        turret.weapon.insertItem(0, new ItemStack(Items.field_151031_f), false);
        turret.inventory.insertItem(5, new ItemStack(Items.field_151032_g, 10), false);
        TestHost.tick(world, 12);
        // After twelve ticks the zombie is the target and exactly one projectile has flown, taking
        // one of the 10 ammo items and one durability point of the weapon.
        assertInstanceOf(ZombieEntity.class, turret.func_70638_az());
        List<Arrow2> arrows = all(world, Arrow2.class);
        assertEquals(1, arrows.size());
        // The projectile's func_70242_d is 7 with this weapon. weaponDecidesWhatIsShot expects 8.4
        // with field_222114_py.
        assertEquals(7, arrows.get(0).func_70242_d(), 1e-9);
        assertTrue(arrows.get(0).func_189652_ae());
        assertEquals(9, turret.inventory.getStackInSlot(5).func_190916_E());
        assertEquals(1, turret.weapon.getStackInSlot(0).func_77952_i());

        EntityRenderer<? super Turret> renderer = RenderingRegistry.createRenderer(Entities.TURRET);
        MatrixStack matrices = new MatrixStack();
        // Renders with a buffer source that returns null for every type, so the only outcome
        // checked is the state of the matrix stack afterwards.
        renderer.func_225623_a_(turret, 0, 1, matrices, type -> null, 0);
        assertTrue(matrices.func_227867_d_());

        // After func_226284_e_(true), the same use dismantles the turret. It dies and drops the
        // ammo, the weapon and the spawn egg item.
        player.func_226284_e_(true);
        player.func_190775_a(turret, Hand.MAIN_HAND);
        assertFalse(turret.func_70089_S());
        List<Item> dropped = all(world, ItemEntity.class).stream().map(item -> item.func_92059_d().func_77973_b()).collect(Collectors.toList());
        // containsAll allows extra drops, and the message prints what actually dropped.
        assertTrue(dropped.containsAll(List.of(Items.field_151032_g, Items.field_151031_f, FineItems.turretSpawner)), dropped.toString());
    }

    @Test
    void weaponSlotTakesOnlyBowCrossbowAndTheOneBlockItem() {
        Turret turret = new Turret(Entities.TURRET, TestHost.world());
        // Simulated inserts leave slot 0 empty, so both items can be tried in the same slot one
        // after the other.
        for (Item item : new Item[] {Items.field_222114_py, Items.field_222088_mr})
            assertTrue(turret.weapon.insertItem(0, new ItemStack(item), true).func_190926_b(), item.toString());
        ItemStack otherBlock = new ItemStack(Blocks.field_150426_aN.func_199767_j());
        // A refused stack comes back as the same instance and the slot stays empty.
        assertSame(otherBlock, turret.weapon.insertItem(0, otherBlock, false));
        assertTrue(turret.weapon.getStackInSlot(0).func_190926_b());
    }

    @Test
    void weaponDecidesWhatIsShot() {
        ServerWorld world = TestHost.world();
        // With field_222114_py the projectile's func_70242_d is 8.4, and the weapon again wears by
        // one point.
        Turret crossbow = armed(world, Items.field_222114_py, new ItemStack(Items.field_151032_g, 2));
        assertEquals(8.4, all(world, Arrow2.class).get(0).func_70242_d(), 1e-9);
        assertEquals(1, crossbow.weapon.getStackInSlot(0).func_77952_i());

        world = TestHost.world();
        // With field_222088_mr, the ammo item itself is thrown inside a PotionEntity, and slot 3
        // ends empty.
        Turret potions = armed(world, Items.field_222088_mr, new ItemStack(Items.field_185155_bH));
        assertEquals(Items.field_185155_bH, all(world, PotionEntity.class).get(0).func_184543_l().func_77973_b());
        assertTrue(potions.inventory.getStackInSlot(3).func_190926_b());

        world = TestHost.world();
        // With ammo the bow cannot use, the turret still targets but shoots nothing and takes no
        // wear.
        Turret noAmmo = armed(world, Items.field_151031_f, new ItemStack(Items.field_151044_h));
        assertNotNull(noAmmo.func_70638_az());
        assertTrue(all(world, Arrow2.class).isEmpty());
        assertEquals(0, noAmmo.weapon.getStackInSlot(0).func_77952_i());

        world = TestHost.world();
        // arrows are refused as a weapon, so the weapon slot stays empty
        Turret unarmed = armed(world, Items.field_151032_g, new ItemStack(Items.field_151032_g, 2));
        // With the weapon slot empty, the turret picks no target at all.
        assertNull(unarmed.func_70638_az());
        assertTrue(all(world, Arrow2.class).isEmpty());
    }

    @Test
    void saveLoadKeepsInventoriesAndTurretStaysPutAndUnhurt() {
        ServerWorld world = TestHost.world();
        Turret turret = new Turret(Entities.TURRET, world);
        turret.weapon.insertItem(0, new ItemStack(Items.field_222114_py), false);
        turret.inventory.insertItem(26, new ItemStack(Items.field_151032_g, 33), false);
        // Round trip through the entity's written tag and the type's factory. get() fails the test
        // if no entity results.
        Turret loaded = (Turret) EntityType.func_220330_a(turret.serializeNBT(), world).get();
        assertEquals(Items.field_222114_py, loaded.weapon.getStackInSlot(0).func_77973_b());
        assertEquals(33, loaded.inventory.getStackInSlot(26).func_190916_E());

        // From the origin, a PLAYER move and a SELF move with a sideways part both leave x and y
        // at 0. Only the straight-down SELF move below applies, taking y to -1.
        loaded.func_213315_a(MoverType.PLAYER, new Vec3d(1, 0, 0));
        loaded.func_213315_a(MoverType.SELF, new Vec3d(0.5, -1, 0));
        assertEquals(0, loaded.func_226277_ct_());
        assertEquals(0, loaded.func_226278_cu_());
        loaded.func_213315_a(MoverType.SELF, new Vec3d(0, -1, 0));
        assertEquals(-1, loaded.func_226278_cu_());

        // Damage from field_76377_j is refused with no health lost, while field_76380_i takes the
        // full 5.
        float health = loaded.func_110143_aJ();
        assertFalse(loaded.func_70097_a(DamageSource.field_76377_j, 5));
        assertEquals(health, loaded.func_110143_aJ());
        assertTrue(loaded.func_70097_a(DamageSource.field_76380_i, 5));
        assertEquals(health - 5, loaded.func_110143_aJ());
    }
}
