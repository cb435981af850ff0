package res;

/** Ids the background-blur activity looks up. */
public final class ScreenIds {
    private ScreenIds() {
    }

    public static final int nav_host_fragment_content_background_blur = R.id.nav_host_fragment_content_background_blur;
}
