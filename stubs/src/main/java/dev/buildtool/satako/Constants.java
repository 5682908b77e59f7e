// Replacement for the satako library's Constants, written from this project's calls.
package dev.buildtool.satako;

public class Constants {
    public static final IntegerColor GREEN = new IntegerColor(0xFF00FF00);
    public static final IntegerColor BLUE = new IntegerColor(0xFF0000FF);
    public static final IntegerColor PASTEL2 = new IntegerColor(0xFFB3CDE3);
}
