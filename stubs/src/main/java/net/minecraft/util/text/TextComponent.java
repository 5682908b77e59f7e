// Stand-in for Minecraft 1.15.2's TextComponent, so the mod runs here.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String func_150260_c() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : siblings)
            text.append(sibling.func_150260_c());
        return text.toString();
    }

    /**
     * Gives plain text here; the real toString prints a debug form with style and siblings.
     */
    @Override
    public String toString() {
        return func_150260_c();
    }
}
