/*
 * Yields CreationExtras for a view model lookup: the extras from the wrapped producer when one is
 * given and it returns non-null, otherwise the host activity's default extras.
 */
package org.greenrobot.background_remover.addtext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

   final Function0 provider;
   final Fragment fragment;

   public CreationExtrasProvider(Function0 provider, Fragment fragment) {
      super(0);
      this.provider = provider;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.provider;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reached when the producer is null, as TextEditorFragmentPurple passes it, or when it
      // returns null; requireActivity throws if the fragment is not attached.
      extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
