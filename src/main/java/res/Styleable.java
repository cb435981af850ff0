package res;

/**
 * Attribute sets read by the app's custom views.
 */
public abstract class Styleable {
    public static final int[] VerticalTextView = R.styleable.VerticalTextView;
}
