/*
 * Shows an object-removal result next to its original image and offers share, save to gallery,
 * edit again, go home and a list of promoted apps. onCreate reads both image URIs from the
 * arguments, onCreateView inflates the binding, and onViewCreated calls setupViews to wire the
 * clicks and load the images. The binding exists only between onCreateView and onDestroyView. Home
 * and edit navigate from inside the callback passed to the activity's showInterstitial.
 */
package org.greenrobot.object_remover.ui.result

import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.files.ViewFader
import app.databinding3.ResultFragmentBinding
import ourapps.PreviewItems
import galnorio.R
import galnorio.NavIds
import ui.apps.AppListAdapter
import navigation.NavigationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.object_remover.ui.GalnoRioActivity
import java.io.File

class ResultFragment : Fragment() {

    companion object

    private var _binding: ResultFragmentBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!


    private var originalImageUri: Uri? = null
    private var resultImageUri: Uri? = null

    private fun onShareClicked(view: View) {
        resultImageUri?.let { shareImage(it) }
    }

    private fun onSaveClicked(view: View) {
        // Nothing happens when no result URI arrived in the arguments.
        resultImageUri?.let { ThreadUtil.runInBackground { saveImageToGallery(it) } }
    }

    private fun onHomeClicked(view: View) {
        (activity as GalnoRioActivity).showInterstitial {
            NavigationHelper.navigate(
                findNavController(),
                NavIds.ormNavFragmentResult,
                NavIds.action_ormNavFragmentResult_to_ormNavFragmentHome
            )
        }
    }

    private fun saveImageToGallery(resultImageUri: Uri) {
        // The value is null when no view exists, so the save is skipped; the job runs in the
        // view's scope and is cancelled when that view is destroyed.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The URI's path is treated as a local file path; a null path skips the save,
                    // but the toast below still shows.
                    val resultFile = resultImageUri.path?.let { File(it) }
                    if (resultFile != null) {
                        GalleryUtils.instance.saveImage(requireContext(), resultFile)
                    }
                }
                // After withContext returns, this runs back on the lifecycle scope's main
                // dispatcher, so touching the UI is allowed.
                Toast.makeText(
                    context, R.string.orm_msg_image_saved_to_gallery, Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                // Any failure while creating or saving the file is logged with an empty message,
                // and no toast appears.
                Log.e("OBJECT_REMOVER_TAG", "", e)
            }
        }
    }


    private fun shareImage(uri: Uri, tag: String ?= null) {
        context?.let { ShareUtils.shareUriTo(it, uri, tag) }
    }


    private fun onToggleClicked(view: View) {
        // INVISIBLE rather than GONE hides the container but keeps its layout space; any state
        // other than VISIBLE, including GONE, becomes VISIBLE.
        if (binding.editedImageContainer.visibility == View.VISIBLE) {
            binding.editedImageContainer.visibility = View.INVISIBLE
        } else {
            binding.editedImageContainer.visibility = View.VISIBLE
        }
    }


    private fun onEditClicked(view: View) {
        (activity as GalnoRioActivity).showInterstitial {
            val navHostController = findNavController()
            val args = Bundle()
            // The edit screen gets the result URI, not the original, under "imageUri"; null is
            // stored if no result arrived.
            args.putParcelable("imageUri", this.resultImageUri)
            NavigationHelper.navigate(
                navHostController,
                NavIds.ormNavFragmentResult,
                NavIds.action_ormNavFragmentResult_to_ormNavFragmentEdit,
                args
            )
        }
    }

    private fun setupViews() {
        binding.homeButton.setOnClickListener(this::onHomeClicked)
        binding.downloadButton.setOnClickListener(this::onSaveClicked)
        binding.shareButton.setOnClickListener(this::onShareClicked)
        binding.hideShowButton.setOnClickListener(this::onToggleClicked)
        binding.continueText.setOnClickListener(this::onEditClicked)

        // Disk and memory caches are both skipped, so each load reads the URI's current content.
        Glide.with(this).load(this.resultImageUri).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.editedImage)

        Glide.with(requireActivity()).load(this.originalImageUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.originalImage)

        // The success banner starts fading as soon as the views are set up.
        ViewFader.INSTANCE.fadeOut(binding.successMessageContainer, 4000L)

        // The remote flag only sets visibility; loadOurApps still fills the list either way.
        val showOurOwnApps = RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")
        binding.ourAppsLayout.isVisible = showOurOwnApps
        loadOurApps()
    }

    private fun loadOurApps() {
        val apps = PreviewItems.getApps(requireContext())
        // The callback's position is cast to Int to index apps; two analytics events are logged,
        // one carrying the app name, before the app is opened.
        binding.ourAppsRecyclerView.adapter = AppListAdapter(apps) { position ->
            val ourApp = apps[position as Int]
            AnalyticsLogger.get(AppContextHolder)
                .logEvent("our_apps_clicked", bundleOf("app_name" to ourApp.name))
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_preview", null)
            PreviewItems.openApp(requireContext(), ourApp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From Android 13 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so a non-Uri value becomes null instead of throwing.
            originalImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("originalImageUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("originalImageUri") as? Uri)
            }
            resultImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("resultImageUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("resultImageUri") as? Uri)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references while the fragment outlives its view, for
        // example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews relies on the binding from onCreateView and the URIs read in onCreate.
        setupViews()
    }
}
