/*
 * Shows the finished video in a looping preview and offers buttons to share it to specific apps or
 * through a general share, plus navigation back, to the start screen, or to the main activity. The
 * view binding lives from onCreateView until onDestroyView, and every access goes through
 * requireBinding in between. A remote config flag picks which of two layouts is visible, and each
 * layout has its own share buttons bound to the same video URI. The lifecycle callbacks pause and
 * resume the video.
 */
package org.greenrobot.videobgchanger.ui.share

import app.ui.OurAppsAdapter
import analytics.AnalyticsLogger
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.extensions.AppContextHolder
import app.ui.databinding.ShareBinding
import ui.ClickBinder
import org.greenrobot.videobgchanger.VideoBgChangerActivity
import org.greenrobot.videobgchanger.VideoBgChangerModule
import ourapps.PreviewItems
import ads2.RemoteConfigHelper
import ads2.ShareUtils

class ShareFragment : Fragment() {

    private var binding: ShareBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since it force-unwraps the
     * nullable binding.
     */
    private val requireBinding get() = binding!!

    private fun setupAppList() {
        val items = PreviewItems.getApps(requireContext())
        val adapter = OurAppsAdapter(items) { position ->
            val app = items[position as Int]
            // For an app named Foo the event is "preview_Foo".
            val event = "preview_${app.name}"
            AnalyticsLogger.get(AppContextHolder).logEvent(event, null)
            PreviewItems.openApp(requireContext(), app)
        }
        requireBinding.ourAppsRv.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareBinding.inflate(inflater, container, false)
        // Skipped when the fragment is recreated from saved state, such as after rotation, so the
        // event is logged once per arrival.
        if (savedInstanceState == null) {
            AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_video_bg_changer", null)
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the binding so the fragment doesn't hold views after they are destroyed; any later
        // use of requireBinding throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The check avoids pausing a video that has not started or is already paused.
        if (requireBinding.videoView.isPlaying) {
            requireBinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after the view is created; playback itself
        // first starts in onVideoPrepared.
        requireBinding.videoView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two layouts ends up visible, but the app list is filled in either
        // case.
        val ourAppsModel = RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")
        if (ourAppsModel) {
            requireBinding.ourAppsLayout.visibility = View.VISIBLE
            requireBinding.defaultLayout.visibility = View.GONE
        } else {
            requireBinding.ourAppsLayout.visibility = View.GONE
            requireBinding.defaultLayout.visibility = View.VISIBLE
        }
        setupAppList()

        requireBinding.ivBack.setOnClickListener { onBackClick(it) }
        requireBinding.ivHome.setOnClickListener { onHomeClick(it) }
        requireBinding.ivRecreate.setOnClickListener { onRecreateClick(it) }

        // Without this argument nothing below runs: the video view stays empty and no share button
        // gets a click handler.
        val videoUri = arguments?.getParcelable<Uri>("video_uri")
        videoUri?.let { uri ->
            requireBinding.videoView.setVideoURI(uri)
            requireBinding.videoView.setOnPreparedListener { onVideoPrepared(it) }
            ClickBinder.bind(requireBinding.btnShareFacebook) { shareToFacebook(uri, it) }
            ClickBinder.bind(requireBinding.btnShareInstagram) { shareToInstagram(uri, it) }
            ClickBinder.bind(requireBinding.btnShareWhatsapp) { shareToWhatsApp(uri, it) }
            ClickBinder.bind(requireBinding.btnShareMore) { shareMore(uri, it) }

            // Buttons for the other layout; they reach the same targets as the first set, except
            // that this set has no Facebook button.
            ClickBinder.bind(requireBinding.btnShareInstagram2) { shareToInstagramAlt(uri, it) }
            ClickBinder.bind(requireBinding.btnShareWhatsapp2) { shareToWhatsAppAlt(uri, it) }
            ClickBinder.bind(requireBinding.btnShareMore2) { shareToMoreAlt(uri, it) }

        }
    }

    private fun onVideoPrepared(player: MediaPlayer) {
        // Match the container's aspect ratio to the video's dimensions.
        val lp = requireBinding.videoCard.layoutParams as ConstraintLayout.LayoutParams
        // A 1920x1080 video gives "1920:1080", so the card's height follows its width at the
        // video's proportions.
        lp.dimensionRatio = "${player.videoWidth}:${player.videoHeight}"
        requireBinding.videoCard.layoutParams = lp

        player.start()
        // Looping is set just after start, so the preview repeats until the fragment pauses it.
        player.isLooping = true
    }

    private fun shareToFacebook(videoUri: Uri, v: View) {
        // The package name limits the share to that one app.
        ShareUtils.shareUriTo(requireContext(), videoUri, "com.facebook.katana")
    }

    private fun shareToInstagram(videoUri: Uri, v: View) {
        ShareUtils.shareUriTo(requireContext(), videoUri, "com.instagram.android")
    }

    private fun shareToWhatsApp(videoUri: Uri, v: View) {
        ShareUtils.shareUriTo(requireContext(), videoUri, "com.whatsapp")
    }

    private fun shareMore(videoUri: Uri, v: View) {
        ShareUtils.shareUri(requireContext(), videoUri)
    }

    private fun shareToInstagramAlt(videoUri: Uri, v: View) {
        ShareUtils.shareUriTo(requireContext(), videoUri, "com.instagram.android")
    }

    private fun shareToWhatsAppAlt(videoUri: Uri, v: View) {
        ShareUtils.shareUriTo(requireContext(), videoUri, "com.whatsapp")
    }

    private fun shareToMoreAlt(videoUri: Uri, v: View) {
        ShareUtils.shareUri(requireContext(), videoUri)
    }

    private fun onBackClick(v: View) {
        findNavController().navigateUp()
    }

    private fun onRecreateClick(v: View) {
        // Pop the back stack up to the graph's start destination
        val nav = findNavController()
        val startDestId = nav.graph.startDestinationId
        // Passing false keeps the start destination and removes everything above it, so the user
        // lands on the first screen.
        nav.popBackStack(startDestId, false)
    }

    private fun onHomeClick(v: View) {
        // Open the main activity and close this one
        val activity = activity as? VideoBgChangerActivity ?: return
        // The main activity opens, and this one finishes, only when the interstitial step calls
        // back.
        activity.showInterstitialThen {
            val intent = Intent(activity, VideoBgChangerModule.companion.requireInstance().mainActivityClass)
            startActivity(intent)
            activity.finish()
        }
    }

    companion object
}
