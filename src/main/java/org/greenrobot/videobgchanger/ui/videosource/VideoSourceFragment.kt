/*
 * Lets the user pick a video from the gallery, open the camera or completed-work screens, or
 * reopen a recent video from a thumbnail list. A gallery pick goes to validateAndHandleVideo,
 * which reads the video's duration and either shows a warning dialog or calls importVideo.
 * importVideo copies the content into the workspace input file on the IO dispatcher, then sets the
 * shared view model to VIDEO_SELECTED and navigates on. The binding and loadJob exist only between
 * onCreateView and onDestroyView, which clears both.
 */
package org.greenrobot.videobgchanger.ui.videosource

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads2.AdUtils
import ui.ClickBinder
import navigation.NavigationHelper
import app.media.MediaLibrary
import app.media.VideoWorkspace
import app.nav.IntegerRes
import app.nav.StringRes
import app.nav.VideoBgViewModel
import app.nav.ViewIds
import app.ui.VideoThumbAdapter
import app.ui.databinding.VideoSourceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.videobgchanger.VideoBgChangerActivity
import java.io.File

class VideoSourceFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. Code that may run after the view is gone
     * reads it with safe calls, because requireBinding throws once it is null.
     */
    private var binding: VideoSourceBinding? = null
    private val requireBinding: VideoSourceBinding
        get() = binding!!
    /**
     * Scoped to the activity, so the audio, media and state written here are shared with the
     * screens this fragment navigates to.
     */
    private val viewModel: VideoBgViewModel by activityViewModels()

    /**
     * Holds the copy coroutine started by importVideo, so onDestroyView can cancel it while it is
     * still running.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoSourceBinding.inflate(inflater, container, false)

        requireBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Clear any previous selection
        viewModel.setAudio(null)
        viewModel.setMedia(null)

        ClickBinder.bind(requireBinding.btnGallery) {
            // The picker callback can arrive later, which is why validateAndHandleVideo re-checks
            // the fragment and context first.
            ImagePicker.with(requireContext())
                .onlyVideo()
                .crop(false)
                .selectionHint(StringRes.mn_vbc_select_video)
                .start { uri ->
                    validateAndHandleVideo(uri)
                }
        }

        requireBinding.btnCamera.setOnClickListener {
            NavigationHelper.navigate(findNavController(), ViewIds.videoSourceFragment, ViewIds.action_videoSourceFragment_to_cameraFragment)
        }

        requireBinding.tvViewAll.setOnClickListener {
            NavigationHelper.navigate(findNavController(), ViewIds.videoSourceFragment, ViewIds.action_videoSourceFragment_to_completedWorkFragment)
        }

        // Show recent videos, or hide the section when there are none
        val recentVideoPaths = MediaLibrary.INSTANCE.listVideos(requireContext())
        if (recentVideoPaths.isEmpty()) {
            requireBinding.recentWorkViews.visibility = View.GONE
        } else {
            requireBinding.recentWorkViews.visibility = View.VISIBLE
            // A tap reaches the share screen only when the host is VideoBgChangerActivity, and
            // only after its interstitial. The tapped uri is passed under the "video_uri" key.
            requireBinding.rvRecentWork.adapter = VideoThumbAdapter(recentVideoPaths) { videoUri ->
                val activity = activity
                if (activity is VideoBgChangerActivity) {
                    activity.showInterstitialThen {
                        NavigationHelper.navigate(findNavController(), ViewIds.videoSourceFragment, ViewIds.action_videoSourceFragment_to_shareFragment,
                            bundleOf("video_uri" to videoUri))
                    }
                }
            }
        }

        return requireBinding.root
    }

    private fun validateAndHandleVideo(uri: Uri) {
        // Bail if the fragment is gone before touching context-dependent APIs
        if (AdUtils.isFragmentGone(this)) return

        // Check if context is available
        val ctx = context ?: return

        // Get video duration
        val durationMs = getVideoDurationMs(ctx, uri)
        // The resource value is read as seconds, with one extra second allowed. A value of 30
        // gives a limit of 31000 ms.
        val maxDurationMs = (ctx.resources.getInteger(IntegerRes.mn_vbc_camera_duration_slider_max) + 1) * 1000

        // Validate duration
        if (durationMs > maxDurationMs) {
            // Show warning dialog
            VideoSourceWarningDialogFragment().show(childFragmentManager, "video_source_warning")
            return
        }

        // Duration OK - proceed with import
        importVideo(uri)
    }

    private fun importVideo(uri: Uri) {
        // If there is no context, nothing happens: the progress overlay is never shown and no job
        // starts.
        val outputFile = VideoWorkspace.INSTANCE.inputVideoFile(context ?: return)

        // Show loading overlay
        binding?.progressLayout?.visibility = View.VISIBLE

        // Copy the picked video into the output file
        val lifecycleOwner = viewLifecycleOwner
        // The job runs in the view's lifecycle scope, so it is tied to the current view instance
        // rather than to the fragment.
        loadJob = lifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                writeVideoToFile(uri, outputFile)
            }

            // Stop if the fragment is gone
            if (AdUtils.isFragmentGone(this@VideoSourceFragment)) return@launch

            // Update state and proceed to next screen
            viewModel.setState(VideoBgViewModel.SelectionState.VIDEO_SELECTED)
            findNavController().navigate(ViewIds.action_videoSourceFragment_to_nav_home)
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1 at end of stream. If the context, resolver or
     * stream is missing, the method returns without writing, and importVideo still goes on to
     * navigate.
     */
    private fun writeVideoToFile(uri: Uri, out: File) {
        val ctx = context ?: return
        val resolver = ctx.applicationContext?.contentResolver ?: return
        resolver.openInputStream(uri)?.use { input ->
            out.outputStream().use { output ->
                val buf = ByteArray(8 * 1024)
                while (true) {
                    val count = input.read(buf)
                    if (count <= 0) break
                    output.write(buf, 0, count)
                }
            }
        }
    }

    /**
     * Returns 0 when the duration is missing or can't be read.
     */
    private fun getVideoDurationMs(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        // A uri that cannot be opened makes setDataSource throw, and that is reported as 0. A
        // duration of 0 always passes the limit check in validateAndHandleVideo.
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            // Runs on success, on a missing key and on an exception alike, so the retriever is
            // freed on every path.
            retriever.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stops an unfinished copy so it cannot go on to update state and navigate for a view that
        // no longer exists.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
    }
}
