/*
 * Default bitmap listener that only checks the bitmap is non-null. The single INSTANCE is used by
 * every fragment until setOnBitmapReady replaces it.
 */
package org.greenrobot.background_remover.addtext;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpBitmapCallback extends Lambda implements Function1 {
   public static final NoOpBitmapCallback INSTANCE = new NoOpBitmapCallback();

   public final void accept(Bitmap it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object p1) {
      this.accept((Bitmap)p1);
      return Unit.INSTANCE;
   }

   NoOpBitmapCallback() {
      super(1);
   }
}
