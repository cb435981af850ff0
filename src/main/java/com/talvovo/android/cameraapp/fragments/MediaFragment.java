/*
 * Plays a single media item in a player view, taking the item from the fragment arguments that
 * Companion.newInstance builds. The item is read in onCreate. Each onResume builds a fresh
 * ExoPlayer and attaches it, and onPause pauses and then releases the player, so every
 * pause/resume cycle uses a new player. The binding exists from onCreateView to onDestroyView and
 * is read through a null-checking getter.
 */
package com.talvovo.android.cameraapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.talvovo.android.cameraapp.adapter.Media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.databinding2.MediaFragmentBinding;

public final class MediaFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    private MediaFragmentBinding binding;

    private Media media;

    private MediaFragmentBinding getBinding() {
        MediaFragmentBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // media stays null when there are no arguments, and in that case onResume creates no
            // player.
            media = (Media) arguments.getParcelable("media");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = MediaFragmentBinding.inflate(inflater, container, false);
        // The next and previous controls are hidden because the player is only ever given one
        // media item.
        getBinding().playerView.setShowNextButton(false);
        getBinding().playerView.setShowPreviousButton(false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused and then released. A released player cannot be used again, which is
        // why onResume builds a new one.
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            player.pause();
        }
        Player currentPlayer = getBinding().playerView.getPlayer();
        if (currentPlayer != null) {
            currentPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Media safeMedia = this.media;
        if (safeMedia != null) {
            Player player = new ExoPlayer.Builder(requireContext()).build();
            getBinding().playerView.setPlayer(player);
            // A player is attached for every item, but only a video gets a media item and is
            // prepared; for other media the view holds an empty player.
            if (safeMedia.isVideo()) {
                MediaItem mediaItem = MediaItem.fromUri(safeMedia.getUri());
                player.setMediaItem(mediaItem);
                player.prepare();
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The item is stored in the arguments under "media", so it survives fragment re-creation
         * and is read back in onCreate.
         */
        public final MediaFragment newInstance(Media media) {
            MediaFragment fragment = new MediaFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("media", media);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {}
    }
}
