/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package dev.buildtool.finetech.packets;

public class OpenLauncherScreen {
}
