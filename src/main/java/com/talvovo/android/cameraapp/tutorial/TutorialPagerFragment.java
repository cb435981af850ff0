/*
 * Shows one tutorial page from four resource ids. newInstance stores them in the arguments Bundle,
 * onCreate copies them into fields, and onCreateView inflates the binding and applies them to the
 * image, the two text lines and the border. The binding exists only between onCreateView and
 * onDestroyView, and requireBinding throws NullPointerException if it is used outside that window.
 */
package com.talvovo.android.cameraapp.tutorial;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding2.TutorialPagerBinding;

import java.util.Objects;

public final class TutorialPagerFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private TutorialPagerBinding binding;
    private int drawable1Res;
    private int drawable2Res;
    private int text1Res;
    private int text2Res;

    public static final class Companion {
        private Companion() {
        }

        public final TutorialPagerFragment newInstance(int drawable1, int text1, int text2, int drawable2) {
            TutorialPagerFragment tutorialPagerFragment = new TutorialPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("drawable1", drawable1);
            bundle.putInt("text1", text1);
            bundle.putInt("text2", text2);
            bundle.putInt("drawable2", drawable2);
            tutorialPagerFragment.setArguments(bundle);
            return tutorialPagerFragment;
        }
    }

    private final TutorialPagerBinding requireBinding() {
        TutorialPagerBinding tutorialPagerBinding = this.binding;
        Objects.requireNonNull(tutorialPagerBinding);
        return tutorialPagerBinding;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments Bundle every field stays 0, and a missing key also reads as 0.
            this.drawable1Res = arguments.getInt("drawable1");
            this.text1Res = arguments.getInt("text1");
            this.text2Res = arguments.getInt("text2");
            this.drawable2Res = arguments.getInt("drawable2");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment returns the root and
        // the framework adds it.
        this.binding = TutorialPagerBinding.inflate(getLayoutInflater(), viewGroup, false);
        requireBinding().ivPage.setImageResource(this.drawable1Res);
        requireBinding().tvLine1.setText(this.text1Res);
        requireBinding().tvLine2.setText(this.text2Res);
        requireBinding().borderIv.setImageResource(this.drawable2Res);
        ConstraintLayout constraintLayoutRoot = requireBinding().getRoot();
        return constraintLayoutRoot;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the views while the fragment instance itself can live on, for
        // instance off-screen in a pager.
        this.binding = null;
    }
}
