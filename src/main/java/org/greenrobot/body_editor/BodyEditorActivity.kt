/*
 * Runs a body-editing screen. It reads a gender flag and a body-type ordinal from the launching
 * intent and passes them to two view models and to the first fragment of the navigation host. The
 * user can then load one image into that fragment from the gallery or the camera. Both pickers end
 * in applyPickedImage, which hides the placeholder and hands the Uri to the current
 * EditorFragment. Destination changes control whether the save button and the bottom native ad
 * container are shown, so onCreate must set binding, navHostFragment and navController before any
 * click or callback runs.
 */
package org.greenrobot.body_editor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import ads2.AdUtils
import ads2.NativeAdStyle
import ads2.ThreadUtil
import app.binding.ActivityBodyEditorBinding
import ui.viewmodels.BodyEditorViewModel
import ui.viewmodels.BodyType
import ui.viewmodels.FlagViewModel
import editor.R
import org.greenrobot.imagepicker.builder.ImagePicker
import ui.ClickBinder

class BodyEditorActivity : BodyEditorBaseActivity() {

    companion object {
        /**
         * The body type travels as its ordinal under "type", and onCreate indexes BodyType.entries
         * with it, so sender and receiver must share the same enum order.
         */
        fun newIntent(context: Context, isMale: Boolean, type: BodyType): Intent {
            val intent = Intent(context, BodyEditorActivity::class.java)
            intent.putExtra("isForMan", isMale)
            intent.putExtra("type", type.ordinal)
            return intent
        }
    }

    private val settingsViewModel by viewModels<BodyEditorViewModel>()

    private lateinit var binding: ActivityBodyEditorBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private var bodyType: BodyType? = null
    private val bodyViewModel by viewModels<FlagViewModel>()
    private var isForMan = true

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleGalleryResult(result) }

    private fun handleGalleryResult(result: ActivityResult) {
        // A cancelled or failed pick returns here without changing the UI, so the placeholder
        // stays visible.
        if (result.resultCode != RESULT_OK) return

        val uri = result.data?.data!!
        applyPickedImage(uri)
    }

    private fun setupBottomBanner() {
        val styles = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(R.color.be_native_border)
            .build()
        BodyEditorModule.getInstance().moduleNative
            .loadBannerInto(this, binding.bottomContainer, styles)

        // The native ad container is toggled on each destination change while ads are available
        var isNativeVisible = false
        // With ads loaded, the flag starts false, turns true on the first change (visible), false
        // on the second (gone) and true again on the third, so the container appears on every
        // other destination.
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
        }
    }

    private fun onGalleryClick(view: View?) {
        // The image picker opens only from the interstitial's completion callback, and that
        // callback is scheduled on the main thread.
        ThreadUtil.runOnMainThread { showInterstitialThen { openImagePicker() } }
    }

    private fun onCameraClick(view: View?) = launchCamera()

    private fun onBackClick(view: View?) = onBackPressedDispatcher.onBackPressed()

    private fun onSaveClick(view: View?) {
        // Only the first child of the nav host is checked, so on a destination that is not an
        // EditorFragment the click does nothing.
        val fragment =
            navHostFragment.childFragmentManager.fragments[0] as? EditorFragment ?: return
        fragment.saveResult()
    }

    private fun applyPickedImage(uri: Uri) {
        binding.imagePickerWrapper.visibility = View.GONE
        val fragment =
            navHostFragment.childFragmentManager.fragments[0] as? EditorFragment ?: return
        fragment.showImage(uri)
    }

    private fun showPlaceholder() {
        binding.imagePickerWrapper.visibility = View.VISIBLE
    }

    private fun launchCamera() {
        AdUtils.pauseAds()
        ImagePicker.with(this).startCamera { applyPickedImage(it) }
    }

    private fun openImagePicker() {
        ImagePicker.with(this)
            .multiSelect(false)
            .galleryOnly()
            .start {
                // The picker result is dropped if the activity is gone, because applyPickedImage
                // touches the binding and the fragment manager.
                if (AdUtils.isActivityGone(this)) return@start
                applyPickedImage(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBodyEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(intent) {
            if (this != null) {
                isForMan = this.getBooleanExtra("isForMan", true)
                // If the "type" extra is missing, the TYPE_NORMAL ordinal is used.
                bodyType = BodyType.entries.toTypedArray()[getIntExtra("type", BodyType.TYPE_NORMAL.ordinal)]
            }
        }

        // A muscle body always sets forMan to false, so isForMan true with TYPE_MUSCLE still calls
        // setForMan(false).
        when (bodyType) {
            BodyType.TYPE_MUSCLE -> {
                settingsViewModel.setMuscle(true)
                settingsViewModel.setForMan(false)
            }

            else -> {
                settingsViewModel.setMuscle(false)
                settingsViewModel.setForMan(isForMan)
            }
        }
        settingsViewModel.setBodyType(bodyType)
        val hasPremium = intent.getBooleanExtra("premium_granted", false)
        bodyViewModel.setEnabled(hasPremium)

        // setText with an Int treats layoutId as a string resource id.
        binding.titleText.setText(BodyEditorModule.getInstance().layoutId)

        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.be_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.graph
        // Returning false from the fallback means the toolbar does not handle navigate-up when the
        // graph has nowhere to go.
        val appBarConfig = AppBarConfiguration.Builder(navGraph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        with(binding.toolbar) {
            setupWithNavController(navController, appBarConfig)
        }

        // The save button is hidden only on resultFragment and shown on every other destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.resultFragment -> {
                    binding.saveText.visibility = View.GONE
                }

                else -> {
                    binding.saveText.visibility = View.VISIBLE
                }
            }
        }
        ClickBinder.bind(binding.galleryText) { onGalleryClick(it) }
        ClickBinder.bind(binding.cameraText) { onCameraClick(it) }

        showPlaceholder()

        binding.backImage.setOnClickListener { onBackClick(it) }
        binding.saveText.setOnClickListener { onSaveClick(it) }

        // Pending transactions are run first so the start fragment is attached and fragments[0]
        // can be read right away.
        navHostFragment.childFragmentManager.executePendingTransactions()
        val editorFragment =
            navHostFragment.childFragmentManager.fragments[0] as? EditorFragment
        if (editorFragment != null) {
            // These options repeat the view-model setup for the fragment, always with tattoo
            // false.
            when (bodyType) {
                BodyType.TYPE_MUSCLE -> {
                    editorFragment.setOptions(man = false, tattoo = false, type = BodyType.TYPE_MUSCLE)
                }

                else -> editorFragment.setOptions(man = isForMan, tattoo = false, type = BodyType.TYPE_NORMAL)
            }
        }

        // The banner is set up last because its listener needs navController to be initialized.
        setupBottomBanner()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing of the saved state is kept
        outState.clear()
    }
}
