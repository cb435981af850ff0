package res;

/** Aging purple navigation ids read through this holder. */
public final class NavIds {
    public static final int navSelectModelFragmentPurple = R.id.navSelectModelFragmentPurple;
    public static final int action_navSelectModelFragmentPurple_to_navSelectPhotoSourceFragmentPurple =
            R.id.action_navSelectModelFragmentPurple_to_navSelectPhotoSourceFragmentPurple;

    private NavIds() {
    }
}
