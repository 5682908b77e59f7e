// Stand-in for Minecraft 1.15.2's ITextComponent, so the mod runs here.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150261_e();

    String func_150260_c();

    ITextComponent func_150257_a(ITextComponent sibling);

    default ITextComponent func_150258_a(String text) {
        return func_150257_a(new StringTextComponent(text));
    }
}
