package tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tooltip.Placement;
import app.tooltip.PointerShape;

/**
 * A one-time tip drawn over the whole screen: the screen is dimmed, and a box with a message and
 * a button is placed next to the target view (below it, or above it when there is no room).
 * The tip stays until its button is tapped; the button's listener then runs and the tip goes.
 */
public final class TooltipView extends FrameLayout {

    /** Runs when the tip's button is tapped. */
    public interface OnButtonClickListener {
        void onButtonClick();
    }

    private final Builder options;
    private final LinearLayout box;

    private TooltipView(Builder options) {
        super(options.context);
        this.options = options;
        setBackgroundColor(0x99000000);
        setClickable(true);

        int padding = dp(16);
        box = new LinearLayout(options.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);

        TextView content = new TextView(options.context);
        content.setText(options.contentText);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
        content.setTextColor(options.contentTextColor);
        if (options.contentTypeface != null) {
            content.setTypeface(options.contentTypeface);
        }
        box.addView(content);

        TextView button = new TextView(options.context);
        button.setText(options.buttonText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.buttonTextSize);
        button.setTextColor(options.buttonTextColor);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        if (options.buttonBackground != null) {
            button.setBackground(options.buttonBackground);
        }
        if (options.buttonTypeface != null) {
            button.setTypeface(options.buttonTypeface);
        }
        button.setOnClickListener(v -> {
            dismiss();
            if (options.buttonListener != null) {
                options.buttonListener.onButtonClick();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        buttonParams.topMargin = padding / 2;
        box.addView(button, buttonParams);

        LayoutParams boxParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.leftMargin = padding;
        boxParams.rightMargin = padding;
        addView(box, boxParams);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = options.targetView;
        if (target == null) {
            return;
        }
        // Places the box under the target, or over it when the box would leave the screen.
        int[] targetPos = new int[2];
        int[] selfPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(selfPos);
        int targetTop = targetPos[1] - selfPos[1];
        int y = targetTop + target.getHeight();
        if (y + box.getHeight() > getHeight()) {
            y = Math.max(0, targetTop - box.getHeight());
        }
        box.setTranslationY(y - box.getTop());
    }

    public void show() {
        Activity activity = findActivity(options.context);
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class Builder {
        private final Context context;
        private View targetView;
        private String buttonText = "";
        private int buttonTextSize = 14;
        private int buttonTextColor = Color.WHITE;
        private Drawable buttonBackground;
        private Typeface buttonTypeface;
        private String contentText = "";
        private int contentTextSize = 14;
        private int contentTextColor = Color.BLACK;
        private Typeface contentTypeface;
        private OnButtonClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setButtonTextSize(int sp) {
            this.buttonTextSize = sp;
            return this;
        }

        public Builder setButtonTextColor(int color) {
            this.buttonTextColor = color;
            return this;
        }

        public Builder setButtonBackground(Drawable background) {
            this.buttonBackground = background;
            return this;
        }

        public Builder setButtonTypeface(Typeface typeface) {
            this.buttonTypeface = typeface;
            return this;
        }

        public Builder setContentText(String text) {
            this.contentText = text;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        public Builder setContentTextColor(int color) {
            this.contentTextColor = color;
            return this;
        }

        public Builder setContentTypeface(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }

        /** The tip is always placed next to the target view, with no pointer: these two are ignored. */
        public Builder setPlacement(Placement placement) {
            return this;
        }

        public Builder setPointerShape(PointerShape pointerShape) {
            return this;
        }

        public Builder setOnButtonClickListener(OnButtonClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public TooltipView build() {
            return new TooltipView(this);
        }
    }
}
