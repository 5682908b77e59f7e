/*
 * Item that fires ammo taken from the holder's inventory, with its settings kept in the stack's
 * tag: the ammo item's registry name, TNT fuse, fire delay and an ammo-collecting flag. The tick
 * method seeds default values that the other methods read; right-click looks up the ammo item,
 * finds a matching stack in the player's inventory and, depending on its kind, shoots an arrow, a
 * thrown potion or a lit TNT. As a container provider it opens ContainerLauncher, and the tooltip
 * reports the stored settings.
 */
package dev.buildtool.finetech.launcher;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.satako.Functions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ThrowablePotionItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class Launcher extends Item implements INamedContainerProvider {
	public static final String STORED_AMMO_AMOUNT = "Stored_ammo_amount";
	public static final String DELAY = "Delay";
	public static final String MODE = "Mode";
	public static final String AMMO = "Ammo";
	public static final String TNT_FUSE = "Fuse";
	public static final String STORE_CURRENT_AMMO = "Auto-store_current_ammo";

	public Launcher(Properties properties) {super(properties);}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack launcher = playerIn.func_184586_b(handIn);
		CompoundNBT compoundNBT = launcher.func_77978_p();
		String ammo = compoundNBT.func_74779_i(AMMO);
		Item ammoItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ammo));
		if(ammoItem != null) {
			IItemHandler itemHandler = playerIn.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
			ItemStack ammoStack = Functions.searchItem(itemHandler, ammoItem);
			if(ammoStack != null) {
				byte delay = compoundNBT.func_74771_c(DELAY);
				boolean fired = false;
				if(ammoItem instanceof ArrowItem) {
					ArrowItem arrowItem = (ArrowItem) ammoItem;
					AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(worldIn, ammoStack, playerIn);
					// Arrows get a base damage of 5 and leave at speed 3 with no spread, along the
					// player's pitch and yaw.
					arrowEntity.func_70239_b(5);
					arrowEntity.func_184547_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 3.0F, 0);
					if(!worldIn.field_72995_K && worldIn.func_217376_c(arrowEntity)) fired = true;
					worldIn.func_184133_a(playerIn, playerIn.func_180425_c(),
							SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
							field_77697_d.nextBoolean() ? 0.8F : 0.7F);
				} else if(ammoItem instanceof ThrowablePotionItem) {
					PotionEntity potionEntity = new PotionEntity(worldIn, playerIn);
					potionEntity.func_184541_a(ammoStack);
					potionEntity.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 3.0F, 0.0F);
					if(!worldIn.field_72995_K && worldIn.func_217376_c(potionEntity)) fired = true;
					worldIn.func_184133_a(playerIn, playerIn.func_180425_c(),
							SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
							field_77697_d.nextBoolean() ? 0.8F : 0.7F);
				} else if(ammoItem == Items.field_221649_bM) {
					// The TNT starts at the player's eye height and uses the fuse stored in the
					// tag.
					TNTEntity tntEntity = new TNTEntity(worldIn, playerIn.func_226277_ct_(), playerIn.func_226278_cu_() + playerIn.func_70047_e(),
							playerIn.func_226281_cx_(), playerIn);
					tntEntity.func_184534_a(compoundNBT.func_74762_e(TNT_FUSE));
					// launch direction from the player's look rotation
					float xAccen = -MathHelper.func_76126_a(playerIn.field_70177_z / 180.0F * 3.141593F) * MathHelper.func_76134_b(playerIn.field_70125_A / 180.0F * 3.141593F);
					float zAccen = MathHelper.func_76134_b(playerIn.field_70177_z / 180.0F * 3.141593F) * MathHelper.func_76134_b(playerIn.field_70125_A / 180.0F * 3.141593F);
					float yAccen = -MathHelper.func_76126_a(playerIn.field_70125_A / 180.0F * 3.141593F);
					// The three components form a unit vector, so length is about 0.5 and dividing
					// by it doubles each one: yaw 0 and pitch 0 give (0, 0, 1) and a motion of (0,
					// 0, 2) per tick.
					float length = MathHelper.func_76129_c(xAccen * xAccen + yAccen * yAccen + zAccen * zAccen) / 2.0F;
					tntEntity.func_213293_j(xAccen / length, yAccen / length, zAccen / length);
					if(!worldIn.field_72995_K && worldIn.func_217376_c(tntEntity)) fired = true;
					worldIn.func_184133_a(playerIn, playerIn.func_180425_c(),
							SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
							field_77697_d.nextBoolean() ? 0.8F : 0.7F);
				}
				if(fired) {
					// The delay byte becomes the item's cooldown in ticks, so the default 10
					// blocks another shot for half a second.
					playerIn.func_184811_cZ().func_185145_a(this, delay);
					// Creative players keep their ammo and the launcher loses no durability;
					// otherwise one item is taken from the found stack and the launcher takes 1
					// damage, with the hand's break animation if it breaks.
					if(!playerIn.func_184812_l_()) {
						ammoStack.func_190918_g(1);
						launcher.func_222118_a(1, playerIn, playerEntity -> playerEntity.func_213334_d(handIn));
					}
				}
			} else if(worldIn.field_72995_K)
				playerIn.func_145747_a(new TranslationTextComponent("ft.no.ammo", ammoItem.func_200296_o()));
		}
		return ActionResult.func_226249_b_(launcher);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		CompoundNBT nbt = stack.func_77978_p();
		// Defaults are written only when the AMMO key is absent, so a tag holding other keys but
		// no AMMO gets all four values reset, while a complete tag is left alone.
		if(nbt == null || !nbt.func_74764_b(AMMO)) {
			nbt = stack.func_196082_o();
			// Ammo is stored as a registry name string, which the click and tooltip code turn back
			// into an item.
			nbt.func_74778_a(AMMO, ForgeRegistries.ITEMS.getKey(Items.field_151032_g).toString());
			nbt.func_74768_a(TNT_FUSE, 20);
			nbt.func_74757_a(STORE_CURRENT_AMMO, true);
			nbt.func_74774_a(DELAY, (byte) 10);
		}
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		// Repair material is checked by item identity against fineIngot alone.
		return repair.func_77973_b() == FineItems.fineIngot;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return func_200296_o();
	}

	@Nullable
	@Override
	public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
		return new ContainerLauncher(windowId, playerInventory, playerEntity);
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		CompoundNBT compoundNBT = stack.func_77978_p();
		// Without a tag, as before the first inventory tick, the tooltip adds nothing; the ammo
		// line is left out when the stored name resolves to no item.
		if(compoundNBT != null) {
			boolean storeAmmo = compoundNBT.func_74767_n(STORE_CURRENT_AMMO);
			if(storeAmmo)
				tooltip.add(new TranslationTextComponent("ft.storing.ammo"));
			tooltip.add(new TranslationTextComponent("ft.fire.delay").func_150258_a(": " + compoundNBT.func_74771_c(DELAY)));
			String ammotype = compoundNBT.func_74779_i(AMMO);
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ammotype));
			if(item != null)
				tooltip.add(new TranslationTextComponent("ft.current.ammo").func_150258_a(": ").func_150257_a(item.func_200296_o()));
			tooltip.add(new TranslationTextComponent("ft.TNT.fuse.time").func_150258_a(": " + compoundNBT.func_74762_e(TNT_FUSE)));
		}
	}
}
