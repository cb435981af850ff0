package org.greenrobot.background_remover.addtext;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This is the default bitmap callback. It rejects a null bitmap and otherwise does nothing with
 * it.
 */
final class NoOpBitmapCallback extends Lambda implements Function1 {
   public static final NoOpBitmapCallback INSTANCE = new NoOpBitmapCallback();

   NoOpBitmapCallback() {
      super(1);
   }

   public final void consumeBitmap(Bitmap it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
   @Override
   public Unit invoke(Object bitmap) {
      consumeBitmap((Bitmap) bitmap);
      return Unit.INSTANCE;
   }
}
