// Stand-in for Minecraft 1.15.2's TranslationTextComponent, so the mod runs here.
package net.minecraft.util.text;

import net.minecraftforge.fml.ForgeI18n;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    @Override
    public String func_150261_e() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        try {
            // Uses String.format here; the real component parses its own %s and %n$s placeholders.
            return String.format(ForgeI18n.getPattern(key), shown);
        } catch (java.util.IllegalFormatException e) {
            return ForgeI18n.getPattern(key);
        }
    }
}
