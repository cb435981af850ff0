package resources;

/** Styles the background-blur share dialog uses. */
public final class Styles {
    private Styles() {
    }

    public static final int BackgroundBlurBottomSheetDialogTheme = R.style.BackgroundBlurBottomSheetDialogTheme;
}
