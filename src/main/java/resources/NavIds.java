package resources;

/** Navigation ids of the body-resizer screens. */
public final class NavIds {
    private NavIds() {
    }

    public static final int nav_host_fragment_content_main = R.id.nav_host_fragment_content_main;
    public static final int nav_home = R.id.nav_home;
    public static final int shareFragment = R.id.shareFragment;
}
