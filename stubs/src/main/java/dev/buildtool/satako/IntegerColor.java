// Replacement for the satako library's colour value (the type of Constants' colours), written from
// this project's calls.
package dev.buildtool.satako;

public class IntegerColor {
    private final int color;

    public IntegerColor(int color) {
        this.color = color;
    }

    public int getIntColor() {
        return color;
    }
}
