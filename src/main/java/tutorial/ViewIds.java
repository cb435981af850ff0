package tutorial;

/** View ids of the tutorial's next-button layouts. */
public abstract class ViewIds {
    public static final int nextButton = R.id.nextButton;
    public static final int nextButtonProgressBar = R.id.nextButtonProgressBar;
}
