/*
 * Edits an emulator's click mode and tick rate. The switch writes to the emulator entity as soon
 * as it is pressed. The tick-rate text is parsed only when the screen is removed. It is then
 * stored on the entity and sent to the server, with the click mode and the emulator's position, as
 * EmulatorSettings.
 */
package dev.buildtool.finetech.playeremulator;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.SwitchButton;
import dev.buildtool.satako.gui.TextField;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public class EmulatorScreen extends ContainerScreen2<EmulatorContainer> {
	PlayerEmulatorEntity emulatorEntity;
	SwitchButton click;
	TextField updateRate;

    public EmulatorScreen(EmulatorContainer container, PlayerInventory playerInventory, ITextComponent name){
        super(container, playerInventory, name, true);
		this.emulatorEntity = container.emulatorEntity;
	}

	@Override
	public void init(){
		super.init();
		// Each press flips the button and copies its state into rightClick, which also sets the
		// starting state.
		click = new SwitchButton(centerX, 10, Tools.translated("right_click"), Tools.translated("left_click"), emulatorEntity.rightClick, b->{click.state = !click.state; emulatorEntity.rightClick = click.state;});
		addButton(click);
		updateRate = new TextField(centerX, 30, emulatorEntity.updateRate + "", 60);
		addButton(updateRate);
		addButton(new Label(updateRate.x - 80, updateRate.y, Tools.translated("tick.rate")));
	}

	@Override
	public void removed() {
		super.removed();
		try {
			// Non-numeric text throws here, so nothing is stored or sent.
			int tickrate = Integer.parseInt(updateRate.func_146179_b());
			// Negative rates clamp to 0; for example, -5 is stored and sent as 0.
			if(tickrate < 0) tickrate = 0;
			emulatorEntity.updateRate = tickrate;
			FT.CHANNEL.sendToServer(new EmulatorSettings(click.state, tickrate, emulatorEntity.func_174877_v()));
		} catch (NumberFormatException n){n.printStackTrace();}
	}
}
