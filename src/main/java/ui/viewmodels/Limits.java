/*
 * Holds two int constants, 0 and 25, as compile-time values.
 */
package ui.viewmodels;

public abstract class Limits {
    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 25;
}
