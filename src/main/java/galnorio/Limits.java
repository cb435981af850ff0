/*
 * Two int constants give a level range of 0 to 25, with no logic.
 */
package galnorio;

public abstract class Limits {
  public static final int MIN_LEVEL = 0;
  public static final int MAX_LEVEL = 25;
}
