/*
 * Hosts the background-remover navigation flow: onCreate reads an image URI and a premium flag
 * from the launch intent, hands the flag to the view model, wires the toolbar to the nav
 * controller and starts the banner ad. Callers get a picked image through showSourceDialog, which
 * stores their callback for the gallery or camera result. createIntent writes the same extra keys
 * that onCreate reads, so the two must change together.
 */
package org.greenrobot.background_remover

import ads2.AdUtils
import ads2.NativeAdStyle
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.ActivityBackgroundRemoverBinding
import org.greenrobot.background_remover.addtext.BgModel
import org.greenrobot.imagepicker.builder.ImagePicker
import res.ColorIds
import res.LayoutIds
import res.ViewIds
import unnamed.BackgroundViewModel

class BackgroundRemoverActivity: BackgroundRemoverBaseActivity() {
    var model: BgModel?= null
    lateinit var binding: ActivityBackgroundRemoverBinding
    private lateinit var navController: NavController
    var imageUri: Uri? = null
        private set
    /**
     * Starts as a no-op and is replaced by each showSourceDialog call, so the latest caller
     * receives every later pick.
     */
    var callBack: (Uri) -> Unit = IgnoreUriCallback
        private set
    val items = mutableListOf<BgModel>()
    private val viewModel by viewModels<BackgroundViewModel>()

    private fun setupBannerAd() {
        val br_native_border_style = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(ColorIds.mn_br_native_border)
            .build()
        BackgroundRemoverModule.configurator.requireInstance().nativeModule
            .loadBannerInto(this, binding.bottomContainer, br_native_border_style)
        // Tracing the toggle from false: the first destination shows the ad only if ads are
        // loaded, the next hides it, and when ads are not loaded the flag falls back to false.
        var isNativeVisible = false
        // The ad container alternates visibility on every destination change
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.isVisible = isNativeVisible
        }
    }

    fun showSourceDialog(callBack: (Uri) -> Unit){
        val br_source_sheet_dialog = AlertDialog.Builder(this).setView(LayoutIds.br_dialog_source).show()
        val window = br_source_sheet_dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Set before either button is tapped, because the picker lambdas read this field only when
        // a result arrives.
        this.callBack = callBack
        br_source_sheet_dialog.findViewById<View>(ViewIds.gallery)?.setOnClickListener {
            br_source_sheet_dialog.dismiss()
            openGallery()
        }
        br_source_sheet_dialog.findViewById<View>(ViewIds.camera)?.setOnClickListener {
            br_source_sheet_dialog.dismiss()
            openCamera()
        }
    }

    private fun openGallery() {
        AdUtils.pauseAds()
        ImagePicker
            .with(this).startGallery {
                callBack(it)
            }
    }

    private fun openCamera() {
        AdUtils.pauseAds()
        ImagePicker
            .with(this)
            .cameraOnly()
            .crop(false)
            .start {
                callBack(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelableExtra exists from API 33; older releases use the deprecated form
        // with a safe cast, giving null when the extra is missing or not a Uri.
        imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("image_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>("image_uri") as? Uri
        }
        val premiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremiumGranted(premiumGranted)
        binding = ActivityBackgroundRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController = (supportFragmentManager
            .findFragmentById(ViewIds.main_nav_host_fragment) as NavHostFragment).navController
        // There is no drawer, and the up fallback returns false, so an up press at the graph's
        // start destination is left unhandled.
        val appBarConfiguration = AppBarConfiguration(navController.graph, null) { false }
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)

        // Must follow the navController assignment, since the ad setup registers a destination
        // listener on it.
        setupBannerAd()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Emptying the bundle after the superclass fills it means none of its saved state,
        // fragment state included, is restored on recreation.
        outState.clear()
    }

    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            imageUri: Uri,
            premiumGranted: Boolean = false
        ): Intent {
            return Intent(context, BackgroundRemoverActivity::class.java).apply {
                putExtra("image_uri", imageUri)
                putExtra("premium_granted", premiumGranted)
            }
        }
    }
}

/**
 * Shared default for callBack that ignores the Uri.
 */
private object IgnoreUriCallback: Function1<Uri, Unit> {
    override fun invoke(p1: Uri)  = Unit
}
