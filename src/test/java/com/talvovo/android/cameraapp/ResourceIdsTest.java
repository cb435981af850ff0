package com.talvovo.android.cameraapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.nav.StringRes;
import app.nav.ViewIds;

/** The ids that the first commit fixes by number resolve to the resources of those names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    @Test
    public void pinnedIdsKeepTheirValues() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ViewIds.BOTTOM_END, R.id.BOTTOM_END);
        assertEquals(StringRes.app_name, R.string.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(StringRes.app_name));
        assertEquals(2131231557, R.drawable.splash_background);
        assertEquals(BitmapDrawable.class, context.getDrawable(2131231557).getClass());
    }
}
