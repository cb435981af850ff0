package res;

/**
 * Aliases of the hair colour palette's swatch drawables, one per colour.
 */
public abstract class HairColorResources {
  public static final int mn_hcc_c_053687 = R.drawable.mn_hcc_c_053687;
  public static final int mn_hcc_c_1dffbd = R.drawable.mn_hcc_c_1dffbd;
  public static final int mn_hcc_c_21abcd = R.drawable.mn_hcc_c_21abcd;
  public static final int mn_hcc_c_21cd66 = R.drawable.mn_hcc_c_21cd66;
  public static final int mn_hcc_c_23970c = R.drawable.mn_hcc_c_23970c;
  public static final int mn_hcc_c_2b7bff = R.drawable.mn_hcc_c_2b7bff;
  public static final int mn_hcc_c_32220c = R.drawable.mn_hcc_c_32220c;
  public static final int mn_hcc_c_363636 = R.drawable.mn_hcc_c_363636;
  public static final int mn_hcc_c_41005c = R.drawable.mn_hcc_c_41005c;
  public static final int mn_hcc_c_481dff = R.drawable.mn_hcc_c_481dff;
  public static final int mn_hcc_c_6dff1d = R.drawable.mn_hcc_c_6dff1d;
  public static final int mn_hcc_c_8a0f03 = R.drawable.mn_hcc_c_8a0f03;
  public static final int mn_hcc_c_a7e5ff = R.drawable.mn_hcc_c_a7e5ff;
  public static final int mn_hcc_c_b0ff26 = R.drawable.mn_hcc_c_b0ff26;
  public static final int mn_hcc_c_b2b2b2 = R.drawable.mn_hcc_c_b2b2b2;
  public static final int mn_hcc_c_b59ffd = R.drawable.mn_hcc_c_b59ffd;
  public static final int mn_hcc_c_b8741b = R.drawable.mn_hcc_c_b8741b;
  public static final int mn_hcc_c_db500c = R.drawable.mn_hcc_c_db500c;
  public static final int mn_hcc_c_e034eb = R.drawable.mn_hcc_c_e034eb;
  public static final int mn_hcc_c_e6b370 = R.drawable.mn_hcc_c_e6b370;
  public static final int mn_hcc_c_f7971b = R.drawable.mn_hcc_c_f7971b;
  public static final int mn_hcc_c_f7cb1b = R.drawable.mn_hcc_c_f7cb1b;
  public static final int mn_hcc_c_faa8ff = R.drawable.mn_hcc_c_faa8ff;
  public static final int mn_hcc_c_fcff1d = R.drawable.mn_hcc_c_fcff1d;
  public static final int mn_hcc_c_ff9d1d = R.drawable.mn_hcc_c_ff9d1d;
}
