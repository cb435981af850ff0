/*
 * Base tutorial screen that adds a configurable next button below the pager and keeps its text in
 * step with the current page. A subclass supplies a PageConfig through createConfig. That config
 * is built lazily on first use and then gives the background colour, the button layout and the
 * button texts. During onCreate the background is painted and the button layout is inflated into
 * the nextButtonLayout container. Subclasses are then told about the button through
 * onNextButtonCreated.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tutorialbase.AppIds;

public abstract class TutorialActivity2 extends BaseTutorialActivity {

    private TextView nextButtonView;
    private ProgressBar nextButtonProgress;
    /**
     * Calls createConfig on first access rather than in the constructor, so it runs after subclass
     * construction and at most once per activity.
     */
    private final Lazy configLazy;

    public abstract PageConfig createConfig();

    public TutorialActivity2() {
        final class ConfigFactory extends Lambda<PageConfig> implements Function0<PageConfig> {
            ConfigFactory() {
                super(0);
            }

            @Override
            public final PageConfig invoke() {
                return TutorialActivity2.this.createConfig();
            }
        }
        this.configLazy = LazyKt.lazy((Function0<PageConfig>) new ConfigFactory());
    }

    private PageConfig getConfig() {
        return (PageConfig) configLazy.getValue();
    }

    private void applyBackground() {
        // Paints the root layout with the config's colour resource, turned into a colour value for
        // the current theme.
        findViewById(AppIds.tut_root_layout).setBackgroundColor(ContextCompat.getColor(this, getConfig().getBackgroundColor()));
    }

    private void setupNextButton() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutRes = getConfig().getLayoutRes();
        ProgressBar progress = null;
        // Inflated with no parent and attached by addView below, so layout_ attributes on the
        // layout's root view are not applied.
        View buttonLayout = layoutInflater.inflate(layoutRes, null);

        // The inflated layout must contain both nextButton and nextButtonProgressBar. A missing id
        // fails the not-null check and throws.
        View buttonView = buttonLayout.findViewById(ViewIds.nextButton);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        this.nextButtonView = (TextView) buttonView;
        // Each tap moves the pager forward through goToNextPage in the base class.
        getNextButton().setOnClickListener(view -> onNextClick(this, view));

        View progressView = buttonLayout.findViewById(ViewIds.nextButtonProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.nextButtonProgress = (ProgressBar) progressView;

        View container = findViewById(AppIds.nextButtonLayout);
        Intrinsics.checkNotNullExpressionValue(container, "findViewById(...)");
        ((FrameLayout) container).addView(buttonLayout);

        TextView nextButton = getNextButton();
        ProgressBar currentProgress = this.nextButtonProgress;
        // Cannot be null at this point, because the field was assigned a few lines above. The
        // branch only guards the read.
        if (currentProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextButtonProgress");
        } else {
            progress = currentProgress;
        }
        // Called once per onCreate, after the button is attached, so an override can style or wire
        // the views straight away.
        onNextButtonCreated(nextButton, progress);
    }

    private static void onNextClick(TutorialActivity2 activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.goToNextPage();
    }

    @Override
    public void onPageChanged(int position) {
        // Odd positions set the odd-page state; for example position 3 gives 3 % 2 == 1, which is
        // true.
        setOddPageState(position % 2 == 1);
        // Resets the text to the normal next label on every change, which undoes any last-page
        // text when the user moves back.
        getNextButton().setText(getConfig().getNextText());
    }

    @Override
    protected final void onPageSelected(int position) {
        super.onPageSelected(position);
        // On the last page the label changes to the go-to-app text.
        if (isOnLastPage()) {
            getNextButton().setText(getConfig().getGoToAppText());
        }
    }

    /** Called once the next button and its progress bar have been added to the layout. */
    protected void onNextButtonCreated(View nextButton, View nextButtonProgress) {
        Intrinsics.checkNotNullParameter(nextButton, "nextButton");
        Intrinsics.checkNotNullParameter(nextButtonProgress, "nextButtonProgress");
    }

    /**
     * Throws if called before setupNextButton has run in onCreate.
     */
    protected final TextView getNextButton() {
        TextView view = this.nextButtonView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nextButton");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. setupNextButton must complete before anything calls
        // getNextButton.
        applyBackground();
        setupNextButton();
    }

}
