/*
 * Client screen with two buttons that step the accelerator's boostStrength up to at most 5 or down
 * to at least 0. Each click changes the client copy at once, then sends the new value with the
 * block position to the server as SetSpeed. The labels show that copy and the collector's stored
 * energy, which only changes here when block updates arrive from the server.
 */
package dev.buildtool.finetech.accelerator;

import dev.buildtool.finetech.FT;
import dev.buildtool.finetech.Tools;
import dev.buildtool.satako.Constants;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.Screen2;

import net.minecraft.util.text.ITextComponent;

public class AcceleratorScreen extends Screen2 {
    private final AcceleratorEntity acceleratorEntity;

    public AcceleratorScreen(ITextComponent title, AcceleratorEntity entity) {
        super(title);
        acceleratorEntity = entity;
    }

    @Override
    public void init() {
        super.init();
        final BetterButton betterButton = new BetterButton(centerX, 40, Tools.translated("accelerate"), button1 -> {
            if (acceleratorEntity.boostStrength < 5)
                acceleratorEntity.boostStrength++;
            // Sent even when the limit left the value unchanged, so every click reports the
            // current value.
            FT.CHANNEL.sendToServer(new SetSpeed(acceleratorEntity.boostStrength, acceleratorEntity.func_174877_v()));
        });
        addButton(betterButton);
        final BetterButton deccelerate = new BetterButton(centerX, 60, Tools.translated("decelerate"), button -> {
            // Lower bound here is 0.
            if (acceleratorEntity.boostStrength > 0)
                acceleratorEntity.boostStrength--;
            FT.CHANNEL.sendToServer(new SetSpeed(acceleratorEntity.boostStrength, acceleratorEntity.func_174877_v()));
        });
        addButton(deccelerate);
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    @Override
    public void renderBackground() {
        super.renderBackground();
        // Both labels are centred 100 pixels left of the buttons' x, at heights 50 and 70, between
        // and below the buttons at 40 and 60.
        drawCenteredString(font, Tools.translated("rate") + ": " + acceleratorEntity.boostStrength, (centerX - 100), 50, Constants.PASTEL2.getIntColor());
        drawCenteredString(font, Tools.translated("energy") + ": " + acceleratorEntity.collector.getEnergyStored(), (centerX - 100), 70, Constants.GREEN.getIntColor());
    }

}
