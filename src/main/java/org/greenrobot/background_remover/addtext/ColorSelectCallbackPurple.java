/*
 * A Function1 built with the palette list and the editor fragment, called with the picked color.
 * invoke casts its argument to ColorModel. onColorSelected then sets the selected flag on at most
 * one palette entry, rebinds the whole palette through the fragment's adapter, and sets the
 * preview text's color from the model's color resource.
 */
package org.greenrobot.background_remover.addtext;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.addtext.ColorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

/**
 * Marks the picked color as the only selected one, refreshes the swatches, and colors the preview
 * text.
 */
final class ColorSelectCallbackPurple extends Lambda implements Function1 {

   final List colors;
   final TextEditorFragmentPurple purple;

   ColorSelectCallbackPurple(List colors, TextEditorFragmentPurple purple) {
      // The 1 passed to Lambda is this function's arity, one argument.
      super(1);
      this.colors = colors;
      this.purple = purple;
   }

   public final void onColorSelected(ColorModel color) {
      Intrinsics.checkNotNullParameter(color, "color");
      // The lookup uses ColorModel equality, so with equal entries the first one wins. A color not
      // in the list gives -1, which deselects every entry.
      int selectedIndex = this.colors.indexOf(color);
      // Every entry is visited with a running index, so each one is reset and only the entry at
      // selectedIndex ends up selected.
      Iterable colorItems = (Iterable)this.colors;
      int index = 0;
      Iterator iterator = colorItems.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         ColorModel model = (ColorModel)item;
         int position = index++;
         boolean selected = position == selectedIndex;
         model.setSelected(selected);
      }

      // The adapter is null only if a pick arrives before setupColorPalette has stored it.
      RecyclerView.Adapter adapter = TextEditorFragmentPurple.getColorAdapter(this.purple);
      if (adapter != null) {
         // Every swatch is rebound, because both the old and the new selection changed and their
         // positions are not tracked.
         adapter.notifyDataSetChanged();
      }

      // This throws if the fragment's view has already been destroyed.
      TextEditorFragmentPurple.getBinding(this.purple)
         .textPreview
         .setTextColor(ContextCompat.getColor(this.purple.requireContext(), color.getColorResId()));
   }
   @Override
   public Unit invoke(Object object) {
      // An argument that is not a ColorModel throws ClassCastException here, before any entry
      // changes.
      onColorSelected((ColorModel) object);
      return Unit.INSTANCE;
   }
}
