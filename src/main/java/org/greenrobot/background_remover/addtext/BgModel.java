/*
 * Immutable holder for one non-null URL string; @Keep stops code shrinking from removing or
 * renaming it.
 */
package org.greenrobot.background_remover.addtext;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BgModel {
   private final String url;

   public final String getUrl() {
       return this.url;
   }

   public BgModel(String url) {
       Intrinsics.checkNotNullParameter(url, "url");
       this.url = url;
   }
}
