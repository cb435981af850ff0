package app.files;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeEndListener extends AnimatorListenerAdapter {
   final View view;

   FadeEndListener(View view) {
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      super.onAnimationEnd(animation);
      // GONE rather than INVISIBLE, so the faded view also stops taking layout space.
      this.view.setVisibility(View.GONE);
   }
}
