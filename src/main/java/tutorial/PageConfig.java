/*
 * Holds the visual settings of a tutorial screen as resource ids: the layout of the next button,
 * the background colour, and the button texts for normal pages and the last page. Instances are
 * made through Builder, which starts from default resources and lets callers override the layout
 * and the colour.
 */
package tutorial;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageConfig {

    private final int layoutRes;
    private final int backgroundColor;
    private final int goToAppText;
    private final int nextText;

    /**
     * The only constructor visible outside the class. The marker argument is ignored and only
     * makes the signature differ from the private one; Builder passes null.
     */
    public PageConfig(int layoutRes, int backgroundColor, int goToAppText, int nextText, DefaultConstructorMarker marker) {
        this(layoutRes, backgroundColor, goToAppText, nextText);
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getGoToAppText() {
        return goToAppText;
    }

    public final int getLayoutRes() {
        return layoutRes;
    }

    public final int getNextText() {
        return nextText;
    }

    private PageConfig(int layoutRes, int backgroundColor, int goToAppText, int nextText) {
        this.layoutRes = layoutRes;
        this.backgroundColor = backgroundColor;
        this.goToAppText = goToAppText;
        this.nextText = nextText;
    }

    public static final class Builder {
        /**
         * Defaults used when a setter is not called. The Builder offers no setter for goToAppText
         * or nextText, so configs built through it keep these two texts.
         */
        private int layoutRes = LayoutIds.mn_tut_layout_next_button;
        /**
         * A colour resource id, not a colour value; callers resolve it with
         * ContextCompat.getColor.
         */
        private int backgroundColor = android.R.color.white;
        private int goToAppText = StringIds.mn_tut_go_to_app;
        private int nextText = StringIds.mn_tut_next;

        public final Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Copies the current builder values, so later setter calls do not change a config that has
         * already been built.
         */
        public final PageConfig build() {
            return new PageConfig(layoutRes, backgroundColor, goToAppText, nextText, null);
        }

        public final Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }
    }

}
