/*
 * Forces portrait on the hosting activity each time a subclass screen resumes, by requesting it in
 * onResume after the base call.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A screen shown in portrait only: it locks the activity's orientation while it is resumed. */
public abstract class PortraitOrientedFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Skipped while detached, when getActivity returns null.
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
