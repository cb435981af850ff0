/*
 * Hosts a background-removal screen. onCreate inflates the binding and calls initViews, which
 * passes the intent's image Uri and premium flag to the view model, binds the back and save
 * buttons, gets the nav controller, and then wires the view-model observers and the bottom native
 * banner. Callers build the launch intent with createIntent, whose extra keys must match the ones
 * initViews reads. The banner's visibility is recomputed on each navigation change, and the saved
 * state bundle is emptied.
 */
package org.greenrobot.background_remover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BrActivityBackgroundRemoverPurpleBinding
import res.ColorIds
import res.ViewIds
import ads2.AdUtils
import ads2.NativeAdStyle
import unnamed.BackgroundViewModel
import ui.ClickBinder

class BackgroundRemoverActivityPurple : BackgroundRemoverBaseActivity() {

    companion object {
        /**
         * The keys "image_uri" and "premium_granted" must stay identical to the ones read in
         * initViews. premiumGranted is false when omitted.
         */
        fun createIntent(
            context: Context,
            imageUri: Uri,
            premiumGranted: Boolean = false
        ): Intent {
            return Intent(context, BackgroundRemoverActivityPurple::class.java).apply {
                putExtra("image_uri", imageUri)
                putExtra("premium_granted", premiumGranted)
            }
        }
    }

    private val viewModel: BackgroundViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var binding: BrActivityBackgroundRemoverPurpleBinding

    // Initialization & Observers
    private fun setupBottomBanner() {
        val style = NativeAdStyle.Builder(this)
            .withStars()
            .withBorder()
            .setHeadlineColorRes(ColorIds.mn_br_native_border)
            .build()
        val banner = BackgroundRemoverModule.configurator.requireInstance().nativeModule
        banner.loadBannerInto(this, binding.bottomContainer, style)

        // Toggled on every destination change; shown only while ads are loaded
        var isNativeVisible = false

        // The flag flips on each destination change, gated by ad loading. With ads loaded,
        // destinations A, B, C give visible, gone, visible. With ads not loaded it stays false, so
        // the banner stays gone.
        navController.addOnDestinationChangedListener { _, _, _ ->
            isNativeVisible = !isNativeVisible && AdUtils.isAdsLoaded()
            binding.bottomContainer.visibility = if (isNativeVisible) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        // The loading cover and toolbar use INVISIBLE, which keeps their layout space. The save
        // button uses GONE, which removes it from the layout.
        viewModel.coverVisible.observe(this) { visible ->
            binding.loadingWrapper.visibility = if (visible!!) View.VISIBLE else View.INVISIBLE
        }
        viewModel.saveButtonVisible.observe(this) { visible ->
            binding.homeSaveButton.visibility = if (visible!!) View.VISIBLE else View.GONE
        }

        viewModel.footerVisible.observe(this) { visible ->
            binding.mainToolbar.visibility = if (visible!!) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initViews() {
        // Get imageUri from intent
        val imageUri = intent?.let {
            // On API 33 and above the typed getter is used. Older versions use the untyped getter
            // with a safe cast, so an extra that is not a Uri becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("image_uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>("image_uri") as? Uri
            }
        }
        // Receives null when the extra is absent or the intent is null.
        viewModel.setImageUri(imageUri)

        // Get premium flag from intent
        val isPremiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremiumGranted(isPremiumGranted)

        // Bind clicks
        ClickBinder.bind(binding.homeBackButton, this::onHomeBackClick)
        ClickBinder.bind(binding.homeSaveButton, this::onHomeSaveClick)
        // navController must be assigned here, before setupBottomBanner adds its listener, or the
        // lateinit access throws.
        val navHostFragment = supportFragmentManager
            .findFragmentById(ViewIds.nav_host_fragment_br_purple) as NavHostFragment
        navController = navHostFragment.navController

        observeViewModel()
        setupBottomBanner()
    }

    // Event Handlers
    private fun onHomeBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onHomeSaveClick(view: View) {
        viewModel.onSaveClick()
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must exist before initViews reads its views.
        binding = BrActivityBackgroundRemoverPurpleBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initViews()
    }

    // Clear saved state
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing runs after super has written its entries, so a recreated activity receives an
        // empty bundle, without the state that super saved.
        outState.clear()
    }
}
