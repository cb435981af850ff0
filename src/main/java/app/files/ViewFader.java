/*
 * Fades a view out while sliding it down by its own height, then hides it through FadeEndListener.
 */
package app.files;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFader {
   public static final ViewFader INSTANCE = new ViewFader();

   private ViewFader() {
   }

   public final void fadeOut(View view, long duration) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Log.e("XXX", "View Height : " + view.getHeight());
      // Replaces any listener already set on this view's animator.
      view.animate().translationY(view.getHeight()).alpha(0.0F).setDuration(duration).setListener(new FadeEndListener(view));
   }
}
