/*
 * Puts one generated drawable id in a static constant, so callers read it from here rather than
 * from R.
 */
package haircolor;

/**
 * Aliases of the hair colour screens' drawable ids.
 */
public abstract class HairColorIds {
  public static final int mn_hcc_native_border = R.drawable.mn_hcc_native_border;
}
