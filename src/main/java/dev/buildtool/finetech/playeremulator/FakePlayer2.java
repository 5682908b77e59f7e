/*
 * A server-side fake player whose held item lives in a PlayerEmulatorEntity block instead of its
 * own inventory. Its attack replays a player's melee sequence at fixed full strength. Getting or
 * setting a held item looks for the emulator tile at the player's position, then at the block
 * behind it. The hand argument is ignored, so every hand maps to slot 0 of rightHand. The attack
 * reads its weapon through those same getters, so damage modifiers, enchantments, sweep checks and
 * weapon wear all act on the emulator's stored stack.
 */
package dev.buildtool.finetech.playeremulator;

import com.mojang.authlib.GameProfile;

import java.util.Collection;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;

public class FakePlayer2 extends FakePlayer {
	public FakePlayer2(ServerWorld world, GameProfile name) {
		super(world, name);
		this.func_192039_O().func_192745_a();
		// Assigns field_71135_a a handler over a fresh serverbound network manager, tied to this
		// player and func_184102_h().
		this.field_71135_a = new ServerPlayNetHandler(this.func_184102_h(), new NetworkManager(PacketDirection.SERVERBOUND), this);
	}


	@Override
	public float func_213307_e(Pose poseIn) {
		// Fixed at 0.5 for every pose; func_226280_cw_ below adds the same 0.5 to
		// func_226278_cu_().
		return 0.5f;
	}

	@Override
	public double func_226280_cw_() {
		return func_226278_cu_() + 0.5;
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack) {
		// Uses the same two-step lookup as func_184586_b, own position first and then the block
		// behind, so the setter and getter reach the same emulator.
		TileEntity tileEntity = field_70170_p.func_175625_s(this.func_180425_c());
		if (!(tileEntity instanceof PlayerEmulatorEntity)) {
			tileEntity = field_70170_p.func_175625_s(this.func_180425_c().func_177972_a(this.func_174811_aO().func_176734_d()));
		}
		if (tileEntity instanceof PlayerEmulatorEntity) {
			((PlayerEmulatorEntity) tileEntity).rightHand.setStackInSlot(0, stack);
			// Marks the tile changed after the slot write; if neither spot holds an emulator, the
			// call has no effect.
			tileEntity.func_70296_d();
		}
	}

	@Override
	public ItemStack func_184614_ca() {
		// Routes main-hand reads through func_184586_b so the attack code sees the emulator's
		// slot.
		return this.func_184586_b(Hand.MAIN_HAND);
	}

	@Override
	public ItemStack func_184586_b(Hand hand) {
		// the held item lives in the emulator block, either here or right behind the player
		TileEntity tileEntity = field_70170_p.func_175625_s(this.func_180425_c());
		if (!(tileEntity instanceof PlayerEmulatorEntity)) {
			tileEntity = field_70170_p.func_175625_s(this.func_180425_c().func_177972_a(this.func_174811_aO().func_176734_d()));
		}
		if (tileEntity instanceof PlayerEmulatorEntity) {
			return ((PlayerEmulatorEntity) tileEntity).rightHand.getStackInSlot(0);
		}
		// With no emulator at either spot, the empty stack comes back, so the attack adds no
		// weapon modifier and skips weapon wear.
		return ItemStack.field_190927_a;
	}

	/**
	 * Follows the player attack flow with attack strength fixed at full, since attackStrength is 1.
	 */
	@Override
	public void func_71059_n(Entity targetEntity) {
		// A false result from the Forge hook cancels the attack before any damage or sound.
		if (!ForgeHooks.onPlayerAttackTarget(this, targetEntity))
			return;
		if (targetEntity.func_70075_an()) {
			// func_70075_an must be true and func_85031_j false; otherwise the method ends without
			// effect.
			if (!targetEntity.func_85031_j(this)) {
				// Damage starts from this player's own attribute value, and the held item's
				// modifier is added on top.
				float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
				double modifier = 0;
				if (!this.func_184614_ca().func_190926_b()) {
					// Only the amount of the first modifier for the attribute is used. For
					// example, a base of 1 plus a first modifier of 6 gives 7, and any further
					// modifiers are ignored.
					Collection<AttributeModifier> 	attributeModifiers = this.func_184614_ca().func_111283_C(EquipmentSlotType.MAINHAND).get(SharedMonsterAttributes.field_111264_e.func_111108_a());
					if (!attributeModifiers.isEmpty()) {
						modifier = attributeModifiers.iterator().next().func_111164_d();
					}
				}
				damage += modifier;
				float enchantmentDamage;
				if (targetEntity instanceof LivingEntity) {
					// The enchantment bonus depends on the living target's func_70668_bt(); other
					// targets use CreatureAttribute.field_223222_a_.
					enchantmentDamage = EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) targetEntity).func_70668_bt());
				} else {
					enchantmentDamage = EnchantmentHelper.func_152377_a(this.func_184614_ca(), CreatureAttribute.field_223222_a_);
				}

				final float attackStrength = 1.0F;

				// With attackStrength 1 the factor is 0.2 + 1 * 1 * 0.8 = 1.0, so damage is
				// unchanged.
				damage *= 0.2F + attackStrength * attackStrength * 0.8F;
				enchantmentDamage *= attackStrength;

				this.func_184821_cY();
				// When neither damage part is above zero, the attack ends here with no hit, sound
				// or effect.
				if (damage > 0.0F || enchantmentDamage > 0.0F) {
					boolean fullStrength = true;
					boolean sprintKnockback = false;
					// Sprinting adds one to knockback and marks the hit as a sprint hit.
					int knockback = EnchantmentHelper.func_77501_a(this);
					if (this.func_70051_ag()) {
						this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187721_dT, this.func_184176_by(), 1.0F, 1.0F);
						++knockback;
						sprintKnockback = true;
					}
					// fullStrength is always true here, so only the falling and surroundings checks
					// decide a critical.
					boolean critical = fullStrength && this.field_70143_R > 0.0F && !this.field_70122_E && !this.func_70617_f_() && !this.func_70090_H() && !this.func_70644_a(Effects.field_76440_q) && !this.func_184218_aH() && targetEntity instanceof LivingEntity;
					critical = critical && !this.func_70051_ag();
					net.minecraftforge.event.entity.player.CriticalHitEvent hitResult = net.minecraftforge.common.ForgeHooks.getCriticalHit(this, targetEntity, critical, critical ? 1.5F : 1.0F);
					// Only a non-null event result counts as critical, whatever was computed
					// above. Its damage modifier then scales the base; for example, 7 with
					// modifier 1.5 gives 10.5.
					critical = hitResult != null;
					if (critical) {
						damage *= hitResult.getDamageModifier();
					}

					// Enchantment damage is added after the critical multiplier, so that
					// multiplier never scales it.
					damage += enchantmentDamage;
					boolean sweep = false;
					double distanceWalked = (this.field_70140_Q - this.field_70141_P);
					// A sweep needs no critical, no sprint hit, a walked-distance difference below
					// func_70689_ay(), and a SwordItem in the emulator's slot.
					if (!critical && !sprintKnockback && distanceWalked < this.func_70689_ay()) {
						ItemStack mainHand = this.func_184586_b(Hand.MAIN_HAND);
						if (mainHand.func_77973_b() instanceof SwordItem) {
							sweep = true;
						}
					}

					float healthBefore = 0.0F;
					boolean setFire = false;
					int fireAspect = EnchantmentHelper.func_90036_a(this);
					if (targetEntity instanceof LivingEntity) {
						healthBefore = ((LivingEntity) targetEntity).func_110143_aJ();
						// With fire aspect, a target not already burning is set alight for 1 before
						// the hit; setFire lets a failed hit undo it.
						if (fireAspect > 0 && !targetEntity.func_70027_ad()) {
							setFire = true;
							targetEntity.func_70015_d(1);
						}
					}

					// Target motion is saved before damage so it can be restored after a velocity
					// packet goes to a player target.
					Vec3d targetMotion = targetEntity.func_213322_ci();
					boolean hit = targetEntity.func_70097_a(DamageSource.func_76365_a(this), damage);
					if (hit) {
						// Knockback strength is knockback * 0.5 along the attacker's yaw, e.g. 2 gives
						// 1.0; non-living targets get a raw push with 0.1 upward.
						if (knockback > 0) {
							if (targetEntity instanceof LivingEntity) {
								((LivingEntity) targetEntity).func_70653_a(this, knockback * 0.5F, MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F)));
							} else {
								targetEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)) * knockback * 0.5F, 0.1D, MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F)) * knockback * 0.5F);
							}

							// After knockback, the attacker's own horizontal motion is scaled to
							// 0.6 times, with vertical motion unchanged.
							this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
							this.func_70031_b(false);
						}

						if (sweep) {
							// Sweep damage is 1 + ratio * damage, e.g. ratio 0.5 and damage 6 gives 4.
							float sweepDamage = 1.0F + EnchantmentHelper.func_191527_a(this) * damage;

							for (LivingEntity livingentity : this.field_70170_p.func_217357_a(LivingEntity.class, targetEntity.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D))) {
								// Sweep victims come from the target's box grown by 1 sideways and
								// 0.25 vertically. Each must be neither this player nor the
								// target, make func_184191_r false, not be an armor stand with
								// func_181026_s true, and have func_70068_e below 9.0.
								if (livingentity != this && livingentity != targetEntity && !this.func_184191_r(livingentity) && (!(livingentity instanceof ArmorStandEntity) || !((ArmorStandEntity) livingentity).func_181026_s()) && this.func_70068_e(livingentity) < 9.0D) {
									livingentity.func_70097_a(DamageSource.func_76365_a(this), sweepDamage);
								}
							}

							this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187730_dW, this.func_184176_by(), 1.0F, 1.0F);
							this.func_184810_cG();
						}

						// A player target whose field_70133_I is set gets its new velocity on its
						// own connection; the flag is then cleared and its pre-hit motion
						// restored.
						if (targetEntity instanceof ServerPlayerEntity && targetEntity.field_70133_I) {
							((ServerPlayerEntity) targetEntity).field_71135_a.func_147359_a(new SEntityVelocityPacket(targetEntity));
							targetEntity.field_70133_I = false;
							targetEntity.func_213317_d(targetMotion);
						}

						if (critical) {
							field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), SoundEvents.field_187718_dS, this.func_184176_by(), 1.0F, 1.0F);
							this.func_71009_b(targetEntity);
						}

						if (!critical && !sweep) {
							if (fullStrength) {
								this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187727_dV, this.func_184176_by(), 1.0F, 1.0F);
							} else {
								this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187733_dX, this.func_184176_by(), 1.0F, 1.0F);
							}
						}

						if (enchantmentDamage > 0.0F) {
							this.func_71047_c(targetEntity);
						}

						this.func_130011_c(targetEntity);
						if (targetEntity instanceof LivingEntity) {
							EnchantmentHelper.func_151384_a((LivingEntity) targetEntity, this);
						}

						EnchantmentHelper.func_151385_b(this, targetEntity);
						ItemStack weapon = this.func_184614_ca();
						Entity entity = targetEntity;
						// A dragon-part target is replaced by its field_213852_b entity, so weapon
						// wear is counted against that entity.
						if (targetEntity instanceof net.minecraft.entity.boss.dragon.EnderDragonPartEntity) {
							entity = ((net.minecraft.entity.boss.dragon.EnderDragonPartEntity) targetEntity).field_213852_b;
						}

						// Wear runs only when field_72995_K is false, the weapon is non-empty and
						// the resolved entity is living. The copy keeps the pre-use stack so that,
						// if the weapon empties, Forge's destroy event gets it and func_184611_a
						// clears the emulator's slot.
						if (!this.field_70170_p.field_72995_K && !weapon.func_190926_b() && entity instanceof LivingEntity) {
							ItemStack copy = weapon.func_77946_l();
							weapon.func_77961_a((LivingEntity) entity, this);
							if (weapon.func_190926_b()) {
								net.minecraftforge.event.ForgeEventFactory.onPlayerDestroyItem(this, copy, Hand.MAIN_HAND);
								this.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
							}
						}

						// Health lost is healthBefore minus health after the hit; for example, 20
						// down to 12 gives 8.
						if (targetEntity instanceof LivingEntity) {
							// After a hit, fire aspect sets a longer burn of fireAspect * 4.
							float healthLost = healthBefore - ((LivingEntity) targetEntity).func_110143_aJ();
							if (fireAspect > 0) {
								targetEntity.func_70015_d(fireAspect * 4);
							}

							// Particles appear only on a ServerWorld after more than 2 health is
							// lost. The count is half the loss, truncated; for example, 8 gives 4
							// and 5 gives 2.
							if (this.field_70170_p instanceof ServerWorld && healthLost > 2.0F) {
								int particles = (int) (healthLost * 0.5D);
								((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197615_h, targetEntity.func_226277_ct_(), targetEntity.func_226283_e_(0.5D), targetEntity.func_226281_cx_(), particles, 0.1D, 0.0D, 0.1D, 0.2D);
							}
						}

						this.func_71020_j(0.1F);
					} else {
						// A rejected hit plays its own sound and skips knockback, sweep, wear and
						// enchantment effects.
						this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187724_dU, this.func_184176_by(), 1.0F, 1.0F);
						if (setFire) {
							targetEntity.func_70066_B();
						}
					}
				}
			}
		}
	}
}
