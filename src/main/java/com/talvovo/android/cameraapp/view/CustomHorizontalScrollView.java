/*
 * A HorizontalScrollView that runs an optional Runnable on every scroll change, before the base
 * class handles that change. The Runnable gets no offsets, so it must read the scroll position
 * from the view itself; setting it to null stops the calls.
 */
package com.talvovo.android.cameraapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomHorizontalScrollView extends HorizontalScrollView {
    private Runnable scrollListener;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Runnable getScrollListener() {
        return this.scrollListener;
    }

    public final void setScrollListener(Runnable listener) {
        this.scrollListener = listener;
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        Runnable runnable = this.scrollListener;
        if (runnable != null) {
            runnable.run();
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }
}
