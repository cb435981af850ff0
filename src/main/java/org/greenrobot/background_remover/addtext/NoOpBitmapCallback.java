package org.greenrobot.background_remover.addtext;

import android.graphics.Bitmap;

import fd.l_2;

import gd.n_2;
import gd.o_2;

import tc.w_2;

/**
 * Shared default for onBitmapReady. It discards the bitmap, which must still be non-null.
 */
final class NoOpBitmapCallback extends o_2 implements l_2 {
   public static final NoOpBitmapCallback INSTANCE = new NoOpBitmapCallback();

   public final void accept(Bitmap it) {
      n_2.f(it, "it");
   }

   @Override
   public Object invoke(Object p1) {
      this.accept((Bitmap)p1);
      return w_2.a;
   }

   NoOpBitmapCallback() {
      super(1);
   }
}
