/*
 * Builds a new NativeAdStyle with only the default margin; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package org.greenrobot.exit;

import android.content.Context;

import androidx.annotation.Keep;

import ads2.NativeAdStyle;

@Keep
public class NativeDecorsProvider {

    public static NativeAdStyle getDecors(Context context){
        return new NativeAdStyle.Builder(context)
                .withDefaultMargin()
                .build();
    }
}
