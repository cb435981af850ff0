package app.media;

import app.nav.StringRes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ads2.ThreadUtil;

public final class PermissionHelper {
   public static final PermissionHelper INSTANCE = new PermissionHelper();

   private PermissionHelper() {
   }

   /**
    * Asks the current activity for read access to the audio files and hands cb to it.
    */
   public final void requestReadPermission(Function0 cb) {
      Intrinsics.checkNotNullParameter(cb, "cb");
      ThreadUtil.requestPermissions(ThreadUtil.getAudioPermissions(), StringRes.mn_vbc_give_read_permission, cb);
   }
}
