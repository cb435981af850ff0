/*
 * RecyclerView that lets go of its adapter when it is detached from the window.
 */
package org.greenrobot.qwerty.common.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class AdRecyclerView extends RecyclerView {

    public AdRecyclerView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching shows nothing until an adapter is set again.
        this.setAdapter(null);
    }
}
