package resources;

/** Strings the background-blur share dialog uses. */
public final class Strings {
    private Strings() {
    }

    public static final int mn_bb_image_saved_to_gallery = R.string.mn_bb_image_saved_to_gallery;
}
