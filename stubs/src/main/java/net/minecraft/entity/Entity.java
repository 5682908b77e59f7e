// Stand-in for Minecraft 1.15.2's Entity, so the mod runs here.
package net.minecraft.entity;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Keeps position, rotation, motion, fire ticks and flags in plain fields; world physics, teams and
 * sounds are left out or answered with fixed values.
 */
public abstract class Entity implements ICapabilityProvider {
    private static int nextId = 1;
    protected final Random field_70146_Z = new Random();
    private final EntityType<?> type;
    private int id = nextId++;
    public World field_70170_p;
    private double x, y, z;
    private Vec3d motion = Vec3d.field_186680_a;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public float field_70143_R;
    public boolean field_70133_I;
    public float field_70140_Q;
    public float field_70141_P;
    public boolean field_70128_L;
    private int fire;
    private boolean noGravity, sneaking, sprinting;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return id;
    }

    public void func_145769_d(int id) {
        this.id = id;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public float func_213311_cf() {
        return type.size.field_220315_a;
    }

    public float func_213302_cg() {
        return type.size.field_220316_b;
    }

    public float func_213307_e(Pose pose) {
        return func_213302_cg() * 0.85f;
    }

    public final float func_70047_e() {
        return func_213307_e(Pose.STANDING);
    }

    public double func_226280_cw_() {
        return y + func_70047_e();
    }

    public double func_226283_e_(double fraction) {
        return y + func_213302_cg() * fraction;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = func_213311_cf() / 2;
        return new AxisAlignedBB(x - half, y, z - half, x + half, y + func_213302_cg(), z + half);
    }

    @Nullable
    public AxisAlignedBB func_70046_E() {
        return null;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_82149_j(Entity other) {
        func_70080_a(other.x, other.y, other.z, other.field_70177_z, other.field_70125_A);
    }

    public Vec3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vec3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        func_213317_d(new Vec3d(x, y, z));
    }

    public void func_70024_g(double x, double y, double z) {
        func_213317_d(motion.func_72441_c(x, y, z));
    }

    /**
     * Adds the offset directly and ignores the mover type, whereas Minecraft first clips the move
     * against blocks.
     */
    public void func_213315_a(MoverType type, Vec3d offset) {
        func_70107_b(x + offset.field_72450_a, y + offset.field_72448_b, z + offset.field_72449_c);
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public double func_70092_e(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.x, other.y, other.z);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public Vec3d func_70676_i(float partialTicks) {
        float yaw = -field_70177_z * 0.017453292f - (float) Math.PI, pitch = -field_70125_A * 0.017453292f;
        float horizontal = -MathHelper.func_76134_b(pitch);
        return new Vec3d(MathHelper.func_76126_a(yaw) * horizontal, MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
    }

    public Vec3d func_70040_Z() {
        return func_70676_i(1);
    }

    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(x, func_226280_cw_(), z);
    }

    public Direction func_174811_aO() {
        return Direction.func_176733_a(field_70177_z);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public ITextComponent func_200200_C_() {
        return type.func_212546_e();
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    public int func_223314_ad() {
        return fire;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    /**
     * For example, 3 seconds gives at least 60 ticks; Minecraft also shortens this for living
     * entities with fire protection.
     */
    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public void func_70066_B() {
        fire = 0;
    }

    public boolean func_70045_F() {
        return type.immuneToFire;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_180431_b(DamageSource source) {
        return func_190530_aW() && source != DamageSource.field_76380_i;
    }

    /**
     * Always false here, while Minecraft returns a flag that setInvulnerable changes.
     */
    public boolean func_190530_aW() {
        return false;
    }

    public boolean func_70075_an() {
        return true;
    }

    public boolean func_85031_j(Entity attacker) {
        return false;
    }

    public boolean func_203003_aK() {
        return false;
    }

    protected boolean func_184228_n(Entity passenger) {
        return true;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public boolean func_213453_ef() {
        return sneaking;
    }

    public void func_226284_e_(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Always false here, as are the passenger, team and invisibility checks below, unlike
     * Minecraft.
     */
    public boolean func_70090_H() {
        return false;
    }

    public boolean func_184218_aH() {
        return false;
    }

    public boolean func_184191_r(Entity other) {
        return false;
    }

    public boolean func_98034_c(PlayerEntity player) {
        return false;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    @Nullable
    public MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) {
        return func_70099_a(stack, 0);
    }

    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K)
            return null;
        ItemEntity item = new ItemEntity(field_70170_p, x, y + offsetY, z, stack);
        item.func_174868_q();
        field_70170_p.func_217376_c(item);
        return item;
    }

    public boolean func_184230_a(PlayerEntity player, Hand hand) {
        return false;
    }

    public void func_70100_b_(PlayerEntity player) {
    }

    /**
     * Only counts fire down by one, whereas Minecraft also deals burn damage every 20 ticks and
     * handles water and lava.
     */
    public void func_70071_h_() {
        if (fire > 0)
            fire--;
    }

    public CompoundNBT serializeNBT() {
        CompoundNBT compound = new CompoundNBT();
        compound.func_74778_a("id", type.getRegistryName().toString());
        return func_189511_e(compound);
    }

    public void deserializeNBT(CompoundNBT compound) {
        func_70020_e(compound);
    }

    /**
     * Saves Yaw and Pitch as separate floats, where Minecraft writes a Rotation list plus motion,
     * UUID and more, so this data does not match the game's.
     */
    public CompoundNBT func_189511_e(CompoundNBT compound) {
        ListNBT pos = new ListNBT();
        for (double value : new double[] {x, y, z})
            pos.add(new NumberNBT((byte) 6, value));
        compound.func_218657_a("Pos", pos);
        compound.func_74776_a("Yaw", field_70177_z);
        compound.func_74776_a("Pitch", field_70125_A);
        compound.func_74768_a("Fire", fire);
        compound.func_74757_a("NoGravity", noGravity);
        func_213281_b(compound);
        return compound;
    }

    public void func_70020_e(CompoundNBT compound) {
        ListNBT pos = compound.func_150295_c("Pos", 6);
        func_70080_a(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
        fire = compound.func_74762_e("Fire");
        noGravity = compound.func_74767_n("NoGravity");
        func_70037_a(compound);
    }

    protected void func_213281_b(CompoundNBT compound) {
    }

    protected void func_70037_a(CompoundNBT compound) {
    }

    /**
     * Always empty, unlike Forge, which returns attached capabilities.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
