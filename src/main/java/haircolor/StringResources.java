/*
 * Puts three generated string ids in static constants: the gallery-saved notice and the two
 * variants of the rewarded save description, without_ads and without_subs.
 */
package haircolor;

/**
 * Aliases of the hair colour screens' R.string ids.
 */
public abstract class StringResources {
  public static final int mn_hcc_image_saved_to_gallery = R.string.mn_hcc_image_saved_to_gallery;
  public static final int mn_hcc_rewarded_save_desc_without_ads =
    R.string.mn_hcc_rewarded_save_desc_without_ads;
  public static final int mn_hcc_rewarded_save_desc_without_subs =
    R.string.mn_hcc_rewarded_save_desc_without_subs;
}
