/*
 * Declares an empty class with no fields or methods.
 */
package dev.buildtool.finetech.integrations;

public class FineTechnology {
}
