/*
 * Handles a click on a promoted-app item. invoke unboxes the clicked position, and
 * onPreviewClicked looks up the AppInfo at that position in the list given at construction. It
 * then logs an analytics event and opens the app through PreviewItems, using the fragment's
 * context.
 */
package org.greenrobot.videobgchanger.ui.completed;

import analytics.AnalyticsLogger;

import android.content.Context;

import app.extensions.AppContextHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import apps.AppInfo;
import ourapps.PreviewItems;

final class PreviewItemClickHandler extends Lambda implements Function1 {
    public final void onPreviewClicked(int position) {
        AppInfo item = (AppInfo) list.get(position);
        // The event name is the item name with a prefix; for example, an item named Foo logs
        // preview_Foo with no parameters.
        String eventName = "preview_" + item.getName();
        AnalyticsLogger logger = AnalyticsLogger.get(AppContextHolder.INSTANCE);
        logger.logEvent(eventName, null);
        PreviewItems previewItems = PreviewItems.INSTANCE;
        // requireContext throws if the fragment is detached by the time the click arrives.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        previewItems.openApp(requireContext, item);
    }

    @Override
    public Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        onPreviewClicked(position);
        return Unit.INSTANCE;
    }

    PreviewItemClickHandler(List list, CompletedWorkFragment fragment) {
        super(1);
        this.list = list;
        this.fragment = fragment;
    }

    final List list;
    final CompletedWorkFragment fragment;
}
