/*
 * Screen for editing the settings a launcher stack keeps in its tag: whether to collect ammo, the
 * TNT fuse time and the fire delay. init copies the tag values into a switch and two numeric text
 * fields; removed parses the fields, writes all three values back into the same tag and sends it
 * to the server for the main hand. init reads the tag without a null check, so the stack must
 * already carry one, as Launcher's inventory tick provides.
 */
package dev.buildtool.finetech.launcher;

import dev.buildtool.finetech.FineItems;
import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.Satako;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.SwitchButton;
import dev.buildtool.satako.gui.TextField;
import dev.buildtool.satako.packets.SendItemNBT;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.StringUtils;

public class GuiLauncher extends ContainerScreen2<ContainerLauncher> {
	private SwitchButton collectSwitch;
	private TextField tntFuse;
	private TextField delay;
	private ItemStack launcher;

	public GuiLauncher(ContainerLauncher container, PlayerInventory playerInventory, ITextComponent name, boolean drawBorders_) {
		super(container, playerInventory, name, drawBorders_);
		launcher = Functions.getHeldItem(playerInventory.field_70458_d, FineItems.launcher);
	}

	@Override
	public void init() {
		super.init();
		String wtrue = "collect.ammo";
		String wfalse = "do.not.collect.ammo";
		CompoundNBT compoundNBT = launcher.func_77978_p();
		collectSwitch = new SwitchButton(3, 3, Tools.translated(wtrue), Tools.translated(wfalse), compoundNBT.func_74767_n(Launcher.STORE_CURRENT_AMMO),
				button -> collectSwitch.state = !collectSwitch.state);
		addButton(collectSwitch);
		// StringUtils.isNumeric rejects empty text, so emptiness is allowed separately to let a
		// field be cleared; signs and decimal points are refused.
		Predicate<String> numbers = s -> s.isEmpty() || StringUtils.isNumeric(s);
		String fuselabel = Tools.translated("TNT.fuse.time:");
		// Each field starts 10 pixels past the end of its label text, and its label sits 2 pixels
		// above the field's top.
		tntFuse = new TextField(3 + font.func_78256_a(fuselabel) + 10, 33, String.valueOf(compoundNBT.func_74762_e(Launcher.TNT_FUSE)));
		tntFuse.func_200675_a(numbers);
		addButton(tntFuse);
		addButton(new Label(3, tntFuse.y - 2, fuselabel));
		String delaylabel = Tools.translated("fire.delay:");
		delay = new TextField(3 + font.func_78256_a(delaylabel) + 10, 73, String.valueOf(compoundNBT.func_74771_c(Launcher.DELAY)));
		delay.func_200675_a(numbers);
		addButton(delay);
		addButton(new Label(3, delay.y - 2, delaylabel));
	}

	@Override
	public void removed() {
		CompoundNBT compoundNBT = launcher.func_77978_p();
		// Both fields are parsed before anything is written, so a field that is not a number, such
		// as empty text, leaves the tag as it was and sends nothing. A delay above 127 is kept at
		// 127, the most its byte holds.
		try {
			int fuse = Integer.parseInt(tntFuse.func_146179_b());
			byte fireDelay = (byte) Math.min(Integer.parseInt(delay.func_146179_b()), Byte.MAX_VALUE);
			compoundNBT.func_74757_a(Launcher.STORE_CURRENT_AMMO, collectSwitch.state);
			compoundNBT.func_74768_a(Launcher.TNT_FUSE, fuse);
			compoundNBT.func_74774_a(Launcher.DELAY, fireDelay);
			Satako.CHANNEL.sendToServer(new SendItemNBT(compoundNBT, Hand.MAIN_HAND));
		} catch(Exception e) {
			e.printStackTrace();
		}
		super.removed();
	}
}
