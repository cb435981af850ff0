/*
 * Handles a color pick in the text editor: it marks only the picked entry of the shared color list
 * as selected, refreshes the fragment's color adapter and recolors the preview text. The list is
 * the same instance the adapter was built with, so the flag changes show after
 * notifyDataSetChanged.
 */
package org.greenrobot.background_remover.addtext;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.addtext.ColorModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

final class ColorSelectCallback extends Lambda implements Function1 {
    final List colors;
    final TextEditorFragment fragment;

    public final void onColorSelected(ColorModel color) {
        Intrinsics.checkNotNullParameter(color, "color");
        List colors = this.colors;
        TextEditorFragment fragment = this.fragment;
        // indexOf uses ColorModel equality; if the color is not in the list, the index is -1 and
        // every entry is cleared.
        int selectedIndex = colors.indexOf(color);
        int size = colors.size();

        for(int i = 0; i < size; ++i) {
            ((ColorModel)colors.get(i)).setSelected(i == selectedIndex);
        }

        RecyclerView.Adapter adapter = fragment.getColorAdapter();
        // Null before setupColorList has run; the text color is still applied.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        fragment.getBinding().textPreview.setTextColor(ContextCompat.getColor(fragment.requireContext(), color.getColorResId()));
    }

    @Override
    public Object invoke(Object p1) {
        this.onColorSelected((ColorModel)p1);
        return Unit.INSTANCE;
    }

    ColorSelectCallback(List colors, TextEditorFragment fragment) {
        super(1);
        this.colors = colors;
        this.fragment = fragment;
    }
}
