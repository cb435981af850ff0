/*
 * Describes how a native ad view is styled: on/off flags, nullable colors, drawables, paddings, a
 * corner radius and a Margin. A Builder collects these values, turning color and drawable resource
 * ids into values through a weakly held Context, then build passes everything positionally to the
 * private constructor. Some fields stay mutable after build through setters. Margin is a small
 * value type with shared zero and default instances.
 */
package ads2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdStyle {
    private final boolean mediaEnabled;
    private final boolean starsEnabled;
    private final boolean borderEnabled;
    private final boolean ctaEnabled;
    /**
     * Nullable colors stay null when the builder never set them, or when its context had already
     * been collected.
     */
    private Integer headlineColor;
    private final int cornerRadius;
    private final Margin margin;
    private Drawable background;
    /**
     * Filled from the builder's descriptionColor field, which build passes in this constructor
     * position.
     */
    private final Integer backgroundColor;
    private Integer textColor;
    private Drawable icon;
    /**
     * Filled from the builder's iconTint field.
     */
    private Integer iconColor;
    private Integer buttonColor;
    private final Drawable divider;
    private final Integer titleColor;
    private Integer bodyColor;
    private final int horizontalPadding;
    private final int verticalPadding;
    private Integer advertiserColor;

    /**
     * Nineteen positional arguments, many of the same Integer or Drawable type, so swapping two of
     * them still compiles; build relies on this exact order.
     */
    public NativeAdStyle(boolean mediaEnabled_, boolean starsEnabled_, boolean borderEnabled_, boolean ctaEnabled_, Integer headlineColor_, int cornerRadius_, NativeAdStyle.Margin margin_, Drawable background_, Integer backgroundColor_, Integer textColor_, Drawable icon_, Integer iconColor_, Integer buttonColor_, Integer advertiserColor_, Integer bodyColor_, Integer titleColor_, Drawable divider_, int horizontalPadding_, int verticalPadding_, DefaultConstructorMarker marker) {
        this(mediaEnabled_, starsEnabled_, borderEnabled_, ctaEnabled_, headlineColor_, cornerRadius_, margin_, background_, backgroundColor_, textColor_, icon_, iconColor_, buttonColor_, advertiserColor_, bodyColor_, titleColor_, divider_, horizontalPadding_, verticalPadding_);
    }

    public final Drawable getBackground() {
        return background;
    }

    public final Integer getTextColor() {
        return textColor;
    }

    public final Integer getBackgroundColor() {
        return backgroundColor;
    }

    public final Drawable getDivider() {
        return divider;
    }

    public final Integer getIconColor() {
        return iconColor;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final Integer getButtonColor() {
        return buttonColor;
    }

    public final Integer getTitleColor() {
        return titleColor;
    }

    public final Integer getHeadlineColor() {
        return headlineColor;
    }

    public final Integer getBodyColor() {
        return bodyColor;
    }

    public final boolean isBorderEnabled() {
        return borderEnabled;
    }

    public final int getHorizontalPadding() {
        return horizontalPadding;
    }

    public final int getVerticalPadding() {
        return verticalPadding;
    }

    public final boolean isCtaEnabled() {
        return ctaEnabled;
    }

    public final Margin getMargin() {
        return margin;
    }

    public final Integer getAdvertiserColor() {
        return advertiserColor;
    }

    public final boolean isStarsEnabled() {
        return starsEnabled;
    }

    public final int getCornerRadius() {
        return cornerRadius;
    }

    public final boolean isMediaEnabled() {
        return mediaEnabled;
    }

    /**
     * These setters change a style after build, so one instance shared by several views changes
     * for all of them.
     */
    public final void setBackground(Drawable drawable0) {
        background = drawable0;
    }

    public final void setTextColor(Integer integer0) {
        textColor = integer0;
    }

    public final void setIcon(Drawable drawable0) {
        icon = drawable0;
    }

    public final void setButtonColor(Integer integer0) {
        buttonColor = integer0;
    }

    public final void setHeadlineColor(Integer integer0) {
        headlineColor = integer0;
    }

    public final void setBodyColor(Integer integer0) {
        bodyColor = integer0;
    }

    public final void setAdvertiserColor(Integer integer0) {
        advertiserColor = integer0;
    }

    /**
     * Assigns each argument to the field of the same position; no value is copied or validated.
     */
    private NativeAdStyle(boolean mediaEnabled_, boolean starsEnabled_, boolean borderEnabled_, boolean ctaEnabled_, Integer headlineColor_, int cornerRadius_, NativeAdStyle.Margin margin_, Drawable background_, Integer backgroundColor_, Integer textColor_, Drawable icon_, Integer iconColor_, Integer buttonColor_, Integer advertiserColor_, Integer bodyColor_, Integer titleColor_, Drawable divider_, int horizontalPadding_, int verticalPadding_) {
        super();
        mediaEnabled = mediaEnabled_;
        starsEnabled = starsEnabled_;
        borderEnabled = borderEnabled_;
        ctaEnabled = ctaEnabled_;
        headlineColor = headlineColor_;
        cornerRadius = cornerRadius_;
        margin = margin_;
        background = background_;
        backgroundColor = backgroundColor_;
        textColor = textColor_;
        icon = icon_;
        iconColor = iconColor_;
        buttonColor = buttonColor_;
        advertiserColor = advertiserColor_;
        bodyColor = bodyColor_;
        titleColor = titleColor_;
        divider = divider_;
        horizontalPadding = horizontalPadding_;
        verticalPadding = verticalPadding_;
    }

    /**
     * Two-int value type: equals and hashCode compare both margins, so Margins built separately
     * with the same numbers are interchangeable.
     */
    public static final class Margin {
        /**
         * Hands out the two shared instances rather than new objects.
         */
        public static final class MarginFactory {
            private MarginFactory() {
                super();
            }

            public final Margin getDefault() {
                return Margin.getDefaultMargin();
            }

            public final Margin getZero() {
                return Margin.getZeroMargin();
            }

            public MarginFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

        private final int horizontalMargin;
        public static final MarginFactory factory;
        private static final Margin zeroMargin;
        private static final Margin defaultMargin;
        private final int verticalMargin;

        static {
            // The factory only reads the shared instances when it is called, so creating it before
            // them in this block is harmless.
            factory = new MarginFactory(null);
            zeroMargin = new Margin(0, 0);
            defaultMargin = new Margin(5, 5);
        }

        public Margin(int horizontalMargin_, int verticalMargin_) {
            super();
            horizontalMargin = horizontalMargin_;
            verticalMargin = verticalMargin_;
        }

        public static final Margin getDefaultMargin() {
            return Margin.defaultMargin;
        }

        public static final Margin getZeroMargin() {
            return Margin.zeroMargin;
        }

        /**
         * Returns the same shared (5, 5) object as getDefaultMargin, so callers get equal and
         * identical Margins.
         */
        public static final Margin standard() {
            return factory.getDefault();
        }

        public static final Margin none() {
            return factory.getZero();
        }

        public final int getHorizontalMargin() {
            return horizontalMargin;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Margin)) {
                return false;
            }
            if(horizontalMargin != ((Margin)other).horizontalMargin) {
                return false;
            }
            return verticalMargin == ((Margin)other).verticalMargin;
        }

        public final int getVerticalMargin() {
            return verticalMargin;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so Margin(5, 5) hashes to 5 * 31 + 5 = 160.
            return Integer.hashCode(verticalMargin) + Integer.hashCode(horizontalMargin) * 0x1F;
        }

        @Override
        public String toString() {
            return "Margin(horizontalMargin=" + horizontalMargin + ", verticalMargin=" + verticalMargin + ')';
        }
    }

    /**
     * Fields start at Java defaults (false, null, 0) except cornerRadius. margin stays null unless
     * withDefaultMargin is called, and fields with no setter here reach build unchanged.
     */
    public static final class Builder {
        /**
         * Held weakly so the builder does not keep the Context alive; the resource setters check
         * it on each call.
         */
        private final WeakReference contextRef;
        private boolean mediaEnabled;
        private boolean starsEnabled;
        private boolean borderEnabled;
        private boolean ctaEnabled;
        private Integer headlineColor;
        private int cornerRadius;
        private Margin margin;
        private Drawable background;
        private Integer textColor;
        private Drawable icon;
        private Integer buttonColor;
        private Drawable divider;
        private Integer titleColor;
        private Integer bodyColor;
        private Integer iconTint;
        private Integer descriptionColor;
        private int verticalPadding;
        private int horizontalPadding;
        private Integer advertiserColor;

        /**
         * Hands descriptionColor to the backgroundColor slot and iconTint to iconColor; every
         * value is passed in the constructor's positional order.
         */
        public final NativeAdStyle build() {
            return new NativeAdStyle(mediaEnabled, starsEnabled, borderEnabled, ctaEnabled, headlineColor, cornerRadius, margin, background, descriptionColor, textColor, icon, iconTint, buttonColor, advertiserColor, bodyColor, titleColor, divider, horizontalPadding, verticalPadding, null);
        }

        public final Builder setHeadlineColorRes(int colorRes) {
            Context context = (Context)contextRef.get();
            // If the context is gone, this sets the color to null, while setTextColorRes and
            // setButtonColorRes keep their previous value.
            headlineColor = context == null ? null : ContextCompat.getColor(context, colorRes);
            return this;
        }

        public final Builder setTextColorRes(int colorRes) {
            Context context = (Context)contextRef.get();
            if(context != null) {
                // Sets button and text to the same color, so setButtonColorRes must come after
                // this call to give the button its own color; called before it, that color gets
                // overwritten here.
                buttonColor = textColor = ContextCompat.getColor(context, colorRes);
            }
            return this;
        }

        public final Builder setBackgroundRes(int drawableRes) {
            Context context = (Context)contextRef.get();
            // Like the headline color, this becomes null when the context has been collected;
            // ContextCompat.getDrawable can also return null.
            background = context == null ? null : ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public final Builder setButtonColorRes(int colorRes) {
            Context context = (Context)contextRef.get();
            if(context != null) {
                buttonColor = ContextCompat.getColor(context, colorRes);
            }
            return this;
        }

        public final Builder setCornerRadius(int cornerRadius_) {
            cornerRadius = cornerRadius_;
            return this;
        }

        public final Builder withBorder() {
            borderEnabled = true;
            return this;
        }

        /**
         * Uses the shared (5, 5) instance; without this call the built style carries a null
         * margin.
         */
        public final Builder withDefaultMargin() {
            margin = Margin.factory.getDefault();
            return this;
        }

        public final Builder withStars() {
            starsEnabled = true;
            return this;
        }

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            contextRef = new WeakReference(context);
            // Corner radius starts at 2, while both paddings start at 0.
            cornerRadius = 2;
        }
    }

}
