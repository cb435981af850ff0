/*
 * Returns a fixed list of six AppInfo entries, each built from a short key, a package name, an
 * icon drawable id, a name string resource id and a link string.
 */
package org.greenrobot.qwerty.common.ourapps;

import apps.AppInfo;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import res.R;

/**
 * Keep stops code shrinking from removing or renaming this class, so it can still be found by
 * name, for example through reflection.
 */
@Keep
public class OurAppsProvider {

    /**
     * Arrays.asList returns a fixed-size list backed by the array: callers may replace entries
     * with set, but add or remove throws UnsupportedOperationException. A new list is built on
     * every call, so changes do not carry over, and callers see the entries in the order written
     * here.
     */
    public static List<AppInfo> getOurApps() {
        return Arrays.asList(
                new AppInfo(
                        "tikicam",
                        "com.example.alpha",
                        R.drawable.mn_app_ic_tikicam,
                        R.string.mn_app_name_tikicam,
                        "https://app.adjust.com/TRACKER_TOKEN_1"
                ),
                new AppInfo(
                        "tikimap",
                        "com.example.bravo",
                        R.drawable.mn_app_ic_tikimap,
                        R.string.mn_app_name_tikimap,
                        "https://app.adjust.com/TRACKER_TOKEN_2"
                ),
                new AppInfo(
                        "cartoonify",
                        "com.example.charlie",
                        R.drawable.mn_app_ic_cartoonify,
                        R.string.mn_app_name_cartoonify,
                        "https://app.adjust.com/TRACKER_TOKEN_3"
                ),
                new AppInfo(
                        "private_messenger",
                        "com.example.delta",
                        R.drawable.mn_app_ic_private_messenger,
                        R.string.mn_app_name_private_messenger,
                        "https://app.adjust.com/TRACKER_TOKEN_4"
                ),
                new AppInfo(
                        "fake_video_call",
                        "com.example.echo",
                        R.drawable.mn_app_ic_fake_video_call,
                        R.string.mn_app_name_fake_video_call,
                        "https://app.adjust.com/TRACKER_TOKEN_5"
                ),
                new AppInfo(
                        "tikipic",
                        "com.example.foxtrot",
                        R.drawable.mn_app_ic_tikipic,
                        R.string.mn_app_name_tikipic,
                        "https://app.adjust.com/TRACKER_TOKEN_6"
                )
        );
    }
}
